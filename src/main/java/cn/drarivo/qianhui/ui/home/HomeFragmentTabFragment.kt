/*
 * Shows one tab of the home screen's feature grid. initParams reads the cached home JSON from
 * preferences, takes the function group at this tab's index and keeps only entries whose route
 * names an AppRoute. initView then builds a two-column grid around that same list. Tapping an
 * item's child view either opens a feature activity or posts EventBus events, depending on the
 * route. toPause and toPlay switch items' video URLs off and back on from a saved copy, and the
 * lifecycle callbacks pass pause, resume and destroy on to the video managers.
 */
package cn.drarivo.qianhui.ui.home

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.base.AppRoute
import cn.drarivo.qianhui.bean.HomeV2ListBean
import cn.drarivo.qianhui.databinding.FragmentPicHistoryBinding
import cn.drarivo.qianhui.ui.chat.ChatActivity
import cn.drarivo.qianhui.ui.history.HisoryActivity
import cn.drarivo.qianhui.ui.history.PicHistoryViewModel
import cn.drarivo.qianhui.ui.home.cert.CertActivity
import cn.drarivo.qianhui.ui.home.children.ChildrenActivity
import cn.drarivo.qianhui.ui.home.dance.DanceActivity
import cn.drarivo.qianhui.ui.home.emoji.EmojiActivity
import cn.drarivo.qianhui.ui.home.hair.HairActivity
import cn.drarivo.qianhui.ui.home.line.CreateLinePicActivity
import cn.drarivo.qianhui.ui.home.merge.MergeActivity
import cn.drarivo.qianhui.ui.home.onePic.CreateFromOnePicActivity
import cn.drarivo.qianhui.ui.home.picsong.SongActivity
import cn.drarivo.qianhui.ui.home.praise.PraiseActivity
import cn.drarivo.qianhui.ui.home.shape.ShapeActivity
import cn.drarivo.qianhui.ui.home.speak.create.SpeakActivity
import cn.drarivo.qianhui.ui.home.speech.SpeechActivity
import cn.drarivo.qianhui.ui.home.style.StyleActivity
import cn.drarivo.qianhui.ui.home.twoPic.CreateFromTwoPicActivity
import cn.drarivo.qianhui.ui.home.videohd.VideoHDActivity
import cn.drarivo.qianhui.ui.home.videovoice.VideoVoiceActivity
import cn.drarivo.qianhui.ui.home.videowater.VideoWaterActivity
import cn.drarivo.qianhui.ui.music.create.MusicActivity
import cn.drarivo.qianhui.utils.Utils
import cn.drarivo.qianhui.utils.video.ScrollCalculatorHelper
import cn.drarivo.qianhui.utils.video.manager.CustomManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.PerferencesUtil
import com.lx.common.utils.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.GSYVideoManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragmentTabFragment(index: Int=0) : BaseComFragment<PicHistoryViewModel, FragmentPicHistoryBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    // Kept in the arguments, which the system hands back when it rebuilds the tab with no
    // constructor argument.
    val index: Int get() = requireArguments().getInt("index")
    /**
     * Inside an init block the name index means the constructor parameter, not the property getter
     * above, so the value passed in (default 0) is what goes into the arguments.
     */
    init { arguments = Bundle().apply { putInt("index", index) } }
    private var adapter: HomeFragmentTabListAdapter? = null
    /**
     * The adapter is given this same list instance and it is never reassigned, so in-place edits
     * made by initParams, toPlay and toPause are what the adapter reads.
     */
    private var allDataList: ArrayList<HomeV2ListBean.functionBean.ListBean> = ArrayList()

    private var mIsChecking = false
    private var scrollCalculatorHelper: ScrollCalculatorHelper? = null

    override fun initParams() {
        VMProviders(PicHistoryViewModel::class.java)

        try {
            // If nothing is cached under this key, the check below skips parsing and the grid
            // stays empty.
            var json = PerferencesUtil.getinstance(mContext).getString("home_v2_info", "")
            if (!json.isNullOrEmpty()){
                var info = JsonUtil.toBean(json, HomeV2ListBean::class.java)
                // The list is cleared before indexing, so if function[index] is out of range or
                // the JSON fails to parse, the catch below shows a toast and the tab is left with
                // no items.
                allDataList.clear()
                allDataList.addAll(info.function[index].list)
                // keep only entries whose route is a known AppRoute
                allDataList.retainAll {
                    // Matching uses enum names. An entry with route "AI_MUSIC" is kept, while one
                    // whose route is not an AppRoute name, or is null, is dropped, because
                    // equality with a non-null name fails.
                    return@retainAll AppRoute.values().any { app -> app.name == it.route }
                }
                for (item in allDataList){
                    if (item != null) {
                        // backUrl keeps a copy of each video URL, so toPause can clear videoUrl
                        // and toPlay can put it back.
                        item.backUrl = item.videoUrl
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            ToastUtils.showToast(mContext,"获取失败")
        }

        // initParams must fill allDataList before initView runs, so the adapter starts out holding
        // the filtered data.
        initListener()
        initView()
    }

    private fun initView() {
        val gridLayoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL,false)
        mBinding?.recCommon?.layoutManager = gridLayoutManager
        mBinding?.recRefreshLayout?.setOnRefreshListener(this)
        mBinding?.recRefreshLayout?.setOnLoadMoreListener(this)
        // Both pull-to-refresh and load-more are turned off, so the layout offers neither gesture
        // and the empty onRefresh and onLoadMore are not reached through them.
        mBinding?.recRefreshLayout?.setEnableRefresh(false)
        mBinding?.recRefreshLayout?.setEnableLoadMore(false)

        // The adapter receives the item layout, the shared list, this tab's index and the fragment
        // itself.
        adapter = HomeFragmentTabListAdapter(R.layout.item_home_fragment_v2_pic_item_3l4,allDataList,index,this)
        // BaseQuickAdapter fires this only for child views the adapter registers for clicks, not
        // for a tap on the whole row.
        adapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            val type = allDataList[position].route
            if (type == AppRoute.AI_VIDEO.name) {
                // Two events are posted in this order. The first carries the string "2", which
                // AI_VIDEO_INTERACTION also uses, and the second flag is what tells the two routes
                // apart.
                EventBus.getDefault().post(EventCommon(1005, "2"))
                EventBus.getDefault().post(EventCommon(1019, ""))
            } else if (type == AppRoute.AI_VIDEO_INTERACTION.name) {
                EventBus.getDefault().post(EventCommon(1005, "2"))
                EventBus.getDefault().post(EventCommon(1022, ""))
            } else if (type == AppRoute.AI_IMAGE.name) {
                // AI_IMAGE posts only the one event, with "1" in place of "2".
                EventBus.getDefault().post(EventCommon(1005, "1"))
            } else if (type == AppRoute.AI_MUSIC.name) {
                MusicActivity.start(mContext, "")
            } else if (type == AppRoute.EXTEND.name) {
                // Many routes share CreateFromOnePicActivity and differ only in the string passed.
                // That string is not always the route name: EXTEND passes "IMAGE_EXTEND" and
                // PHOTO_FIX passes "OLD_PHOTO".
                CreateFromOnePicActivity.start(mContext, "IMAGE_EXTEND")
            } else if (type == AppRoute.PHOTO_DANCING.name) {
                DanceActivity.start(mContext)
            } else if (type == AppRoute.PHOTO_SING.name) {
                SongActivity.start(mContext)
            } else if (type == AppRoute.GRAFFITI_IMAGE.name) {
                CreateFromOnePicActivity.start(mContext, "GRAFFITI_IMAGE")
            } else if (type == AppRoute.DOLL_IMAGE.name) {
                CreateFromOnePicActivity.start(mContext, "DOLL_IMAGE")
            } else if (type == AppRoute.LINE_IMAGE.name) {
                CreateLinePicActivity.start(mContext)
            } else if (type ==  AppRoute.AGE_UPDATE.name) {
                CreateFromOnePicActivity.start(mContext, "AGE_UPDATE")
            } else if (type == AppRoute.CERT_PHOTO.name) {
                CertActivity.start(mContext)
            } else if (type == AppRoute.HAIR_IMAGE.name) {
                HairActivity.start(mContext)
            } else if (type == AppRoute.CLOTHING_IMAGE.name) {
                // CLOTHING_IMAGE is the only route here that opens the two-picture activity.
                CreateFromTwoPicActivity.start(mContext, "CLOTHING_IMAGE")
            } else if (type == AppRoute.PHOTO_FIX.name) {
                CreateFromOnePicActivity.start(mContext, "OLD_PHOTO")
            } else if (type == AppRoute.CLEAR_WATERMARK.name) {
                CreateFromOnePicActivity.start(mContext, "CLEAR_WATERMARK")
            } else if (type == AppRoute.SEASONS_IMAGE.name) {
                CreateFromOnePicActivity.start(mContext, "SEASONS_IMAGE")
            }else if (type == AppRoute.FIX_FACE.name) {
                CreateFromOnePicActivity.start(mContext, "FIX_FACE")
            } else if (type == AppRoute.FIX_HAND.name) {
                CreateFromOnePicActivity.start(mContext, "FIX_HAND")
            } else if (type == AppRoute.MIMIC.name) {
                CreateFromOnePicActivity.start(mContext, "MIMIC")
            } else if (type == AppRoute.SPEED_SPLIT.name) {
                CreateFromOnePicActivity.start(mContext, "SPEED_SPLIT")
            } else if (type == AppRoute.HD_FIX.name) {
                CreateFromOnePicActivity.start(mContext, "HD_FIX")
            } else if (type == AppRoute.PART_RESET.name) {
                CreateFromOnePicActivity.start(mContext, "PART_RESET")
            } else if (type == AppRoute.STYLE_RESET.name) {
                StyleActivity.start(mContext)
            } else if (type == AppRoute.PHOTO_PRAISE.name) {
                PraiseActivity.start(mContext)
            } else if (type == AppRoute.ALOUD_TEXT.name) {
                SpeakActivity.start(mContext)
            }else if (type == AppRoute.SPEECH_VIDEO.name) {
                SpeechActivity.start(mContext)
            }else if (type == AppRoute.SHAPE_VIDEO.name) {
                ShapeActivity.start(mContext)
            }else if (type == AppRoute.AI_CHAT.name) {
                ChatActivity.start(mContext)
            }else if (type == AppRoute.EMOJI_VIDEO.name) {
                EmojiActivity.start(mContext)
            }else if (type == AppRoute.CHILDREN.name) {
                ChildrenActivity.start(mContext)
            }else if (type == AppRoute.MERGE.name) {
                MergeActivity.start(mContext)
            }else if (type == AppRoute.VIDEO_VOICE.name) {
                VideoVoiceActivity.start(mContext)
            }else if (type == AppRoute.VIDEO_HD.name) {
                VideoHDActivity.start(mContext)
            }else if (type == AppRoute.VIDEO_WATERMARK.name) {
                VideoWaterActivity.start(mContext)
            }
        })
        mBinding?.recCommon?.adapter = adapter
        // Up to 30 off-screen item views are kept bound, and setHasFixedSize tells RecyclerView
        // that adapter content changes do not resize the list view itself.
        mBinding?.recCommon?.setItemViewCacheSize(30)
        mBinding?.recCommon?.setHasFixedSize(true)
    }

    private fun isViewVisible(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val w = view.width
        val h = view.height
        val centerX = x + w / 2
        val centerY = y + h / 2
        return centerX > 0 && centerX < view.resources.displayMetrics.widthPixels && centerY > 0 && centerY < view.resources.displayMetrics.heightPixels
    }

    private fun addFooterView(){
        adapter?.removeAllFooterView()
        var padding = Utils.dp2px(mContext,10F)
        var margin = Utils.dp2px(mContext,37.5F)
        val footView = TextView(context)
        footView.text = "查看全部作品"
        var params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(
                mContext,50F))
        params.setMargins(
            margin,
            padding,
            margin,
            padding
        )
        footView.layoutParams = params
        footView.gravity = Gravity.CENTER
        footView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        footView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15F)
        footView.background = mContext.getDrawable(R.drawable.btn_bg_gradient_r50)
        footView.setOnClickListener(View.OnClickListener {
            HisoryActivity.start(mContext,0)
        })
        adapter?.addFooterView(footView)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pic_history
    }

    /**
     * Builds a new tab for group i. Nothing from the instance it is called on is used.
     */
    fun getInstance(i: Int): HomeFragmentTabFragment {
        return HomeFragmentTabFragment(i)
    }

    override fun setView(type: Int, data: Any) {

    }

    override fun onPause() {
        super.onPause()

        // Playback handling is passed to CustomManager when the tab stops being in the foreground.
        // It is matched by onResumeAll in onResume.
        CustomManager.clearAllVideo()
    }
    override fun onResume() {
        super.onResume()
        CustomManager.onResumeAll()
    }
    override fun onDestroy() {
        super.onDestroy()
        // On destroy, all GSYVideoManager videos are released, not just this tab's.
        GSYVideoManager.releaseAllVideos()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {

    }
    var needRefresh:Boolean=false
    //设置画廊是播放状态
    fun toPlay(){
        // The loop restores videoUrl from backUrl and schedules a redraw of position i 200 ms
        // later. Items without a saved URL are skipped. For three items where only item 1 lacks
        // backUrl, updates are posted for 0 and 2. If the binding is null, URLs are still restored
        // but no redraw is posted.
        for ((i, item) in allDataList.withIndex()) {
            if (item?.backUrl.isNullOrEmpty()){
                continue
            }else {
                item?.videoUrl = item?.backUrl
                mBinding?.recCommon?.postDelayed(Runnable {
                    adapter?.notifyItemChanged(i)
                }, 200)
            }
        }
    }
    //设置画廊是暂停状态
    fun toPause(){
        // Only the data changes here and no notify call is made, so views already bound keep their
        // state until they are rebound or until toPlay posts its updates.
        for (item in allDataList) {
            item?.videoUrl=null
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventCommon?) {
        if (event == null) {
            return
        }

        val flag = event.flag
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    private fun initListener() {
    }
}

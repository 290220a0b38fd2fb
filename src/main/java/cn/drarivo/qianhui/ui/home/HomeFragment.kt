/*
 * Builds the home screen: a banner carousel, a collapsible four-column grid of tool shortcuts and
 * a two-column list of recommended pictures. Setup is driven by view-model results delivered to
 * setView. The banner result (type 1035) fills the banner and only then runs initPreUI and
 * initListener, which create both adapters and attach every click handler. Picture results (type
 * 1001) append to allDataList and refresh the list. Taps either start a tool activity directly or
 * post EventCommon messages with numeric flags and string payloads on the default EventBus, while
 * isOpen tracks whether the icon grid shows its short or full list.
 */
package cn.drarivo.qianhui.ui.home

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.base.BannerRouter
import cn.drarivo.qianhui.bean.HomeBannerBean
import cn.drarivo.qianhui.bean.HomeBannerBean.BannerBean
import cn.drarivo.qianhui.bean.HomeIconListBean
import cn.drarivo.qianhui.bean.HomePicListBean
import cn.drarivo.qianhui.bean.HomePicListBean.HomePicBean
import cn.drarivo.qianhui.databinding.FragmentHomeBinding
import cn.drarivo.qianhui.ui.home.cert.CertActivity
import cn.drarivo.qianhui.ui.home.dance.DanceActivity
import cn.drarivo.qianhui.ui.home.hair.HairActivity
import cn.drarivo.qianhui.ui.home.line.CreateLinePicActivity
import cn.drarivo.qianhui.ui.home.onePic.CreateFromOnePicActivity
import cn.drarivo.qianhui.ui.home.picsong.SongActivity
import cn.drarivo.qianhui.ui.home.praise.PraiseActivity
import cn.drarivo.qianhui.ui.home.style.StyleActivity
import cn.drarivo.qianhui.ui.home.twoPic.CreateFromTwoPicActivity
import cn.drarivo.qianhui.ui.music.create.MusicActivity
import cn.drarivo.qianhui.ui.my.pay.member.PayMentActivity
import cn.drarivo.qianhui.ui.video.info.preview.MyPhotoSelectorUtil
import cn.drarivo.qianhui.utils.Utils

import com.gyf.immersionbar.ImmersionBar
import com.lx.common.base.BaseComFragment
import com.lx.common.module.EventCommon
import com.lx.common.utils.GlideUtil
import com.lx.common.utils.JsonUtil
import com.lx.common.utils.ToastUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * mViewModel, mBinding and mContext come from BaseComFragment; every mBinding access uses ?., so a
 * step that touches a view does nothing while the binding is null.
 */
class HomeFragment : BaseComFragment<HomeViewModel, FragmentHomeBinding>() {

    companion object {
        /**
         * Takes no arguments and sets nothing on the fragment, so it is equivalent to calling the
         * constructor.
         */
        fun getInstance(): HomeFragment {
            val homeFragment = HomeFragment()
            return homeFragment
        }
    }

    /**
     * Both adapters are lateinit and assigned only in initPreUI, which runs from the 1035 branch
     * of setView; code that reads them before the first banner result throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: HomePicRecFragmentListAdapter
    private lateinit var iconAdapter: HomeIconRecFragmentListAdapter
    /**
     * False means the short icon list and the down arrow are shown; initLayoutIcons flips it on
     * each tap of imageLayoutBottom.
     */
    private var isOpen = false
    /**
     * Backing list of the recommended-picture adapter; setView appends pages to it, and the click
     * handlers index it by adapter position to build the JSON they post or preview.
     */
    private var allDataList: ArrayList<HomePicBean> = ArrayList()
    /**
     * Full set of 20 tool shortcuts, shown when the grid is expanded.
     */
    private var iconDataList: ArrayList<HomeIconListBean> = ArrayList()
    /**
     * The first 12 entries of iconDataList in the same order, shown when collapsed: with 4 columns
     * that is 3 rows, against 5 rows for the full list.
     */
    private var iconDataListShort: ArrayList<HomeIconListBean> = ArrayList()
    /**
     * Banner items from the latest 1035 result; the banner item callback reads it by position, so
     * it must stay in step with the data handed to setData.
     */
    private var bannerDataList: ArrayList<BannerBean> = ArrayList()


    override fun initParams() {
        // Obtains the view model first so mViewModel is set before getBanner is called; the rest
        // of the screen is built only when that banner result reaches setView.
        VMProviders(HomeViewModel::class.java)
        mViewModel?.getBanner()
    }

    /**
     * Rebuilds both icon lists and both adapters from scratch, so a second banner result replaces
     * the adapters instead of adding duplicate icons.
     */
    private fun initPreUI() {
        iconDataList.clear()
        // The third argument is the flag the click handler switches on; the label and icon only
        // affect display, so a new shortcut needs a matching branch below.
        iconDataList.add(HomeIconListBean("AI唱歌", R.mipmap.icon_home_music, "icon_home_music"))
        iconDataList.add(HomeIconListBean("AI扩图", R.mipmap.icon_home_extend, "icon_home_extend"))
        iconDataList.add(HomeIconListBean("照片跳舞", R.mipmap.icon_home_dance, "icon_home_dance"))
        iconDataList.add(HomeIconListBean("照片唱歌", R.mipmap.icon_home_sing, "icon_home_sing"))
        iconDataList.add(HomeIconListBean("局部重绘", R.mipmap.icon_home_part_reset, "icon_home_part_reset"))
        iconDataList.add(HomeIconListBean("风格转绘", R.mipmap.icon_home_style_change, "icon_home_style_change"))
        iconDataList.add(HomeIconListBean("换衣试穿", R.mipmap.icon_home_cloth, "icon_home_cloth"))
        iconDataList.add(HomeIconListBean("高清修复", R.mipmap.icon_home_hd, "icon_home_hd"))
        iconDataList.add(HomeIconListBean("线稿工具", R.mipmap.icon_home_get_line, "icon_home_get_line"))
        iconDataList.add(HomeIconListBean("面部修复", R.mipmap.icon_home_face, "icon_home_face"))
        iconDataList.add(HomeIconListBean("手部修复", R.mipmap.icon_home_hand, "icon_home_hand"))
        iconDataList.add(HomeIconListBean("去除水印", R.mipmap.icon_home_water, "icon_home_water"))
        iconDataList.add(HomeIconListBean("涂鸦插画", R.mipmap.icon_home_new_year, "icon_home_new_year"))
        iconDataList.add(HomeIconListBean("心动玩偶", R.mipmap.icon_home_doll, "icon_home_doll"))
        iconDataList.add(HomeIconListBean("证件照", R.mipmap.icon_home_cert, "icon_home_cert"))
        iconDataList.add(HomeIconListBean("四季写真", R.mipmap.icon_home_season, "icon_home_season"))
        iconDataList.add(HomeIconListBean("极速抠图", R.mipmap.icon_home_split, "icon_home_split"))
        iconDataList.add(HomeIconListBean("染发试色", R.mipmap.icon_home_hair, "icon_home_hair"))
        iconDataList.add(HomeIconListBean("年龄修改", R.mipmap.icon_home_age, "icon_home_age"))
        iconDataList.add(HomeIconListBean("照片修复", R.mipmap.icon_home_old_pic, "icon_home_old_pic"))


        iconDataListShort.clear()
        iconDataListShort.add(HomeIconListBean("AI唱歌", R.mipmap.icon_home_music, "icon_home_music"))
        iconDataListShort.add(HomeIconListBean("AI扩图", R.mipmap.icon_home_extend, "icon_home_extend"))
        iconDataListShort.add(HomeIconListBean("照片跳舞", R.mipmap.icon_home_dance, "icon_home_dance"))
        iconDataListShort.add(HomeIconListBean("照片唱歌", R.mipmap.icon_home_sing, "icon_home_sing"))
        iconDataListShort.add(HomeIconListBean("局部重绘", R.mipmap.icon_home_part_reset, "icon_home_part_reset"))
        iconDataListShort.add(HomeIconListBean("风格转绘", R.mipmap.icon_home_style_change, "icon_home_style_change"))
        iconDataListShort.add(HomeIconListBean("换衣试穿", R.mipmap.icon_home_cloth, "icon_home_cloth"))
        iconDataListShort.add(HomeIconListBean("高清修复", R.mipmap.icon_home_hd, "icon_home_hd"))
        iconDataListShort.add(HomeIconListBean("线稿工具", R.mipmap.icon_home_get_line, "icon_home_get_line"))
        iconDataListShort.add(HomeIconListBean("面部修复", R.mipmap.icon_home_face, "icon_home_face"))
        iconDataListShort.add(HomeIconListBean("手部修复", R.mipmap.icon_home_hand, "icon_home_hand"))
        iconDataListShort.add(HomeIconListBean("去除水印", R.mipmap.icon_home_water, "icon_home_water"))

        //b icon数据
        val gridLayoutManager = GridLayoutManager(
            mContext, 4, RecyclerView.VERTICAL, false
        )
        mBinding?.recIcons?.layoutManager = gridLayoutManager
        // The grid starts on the short list, which matches isOpen starting false.
        iconAdapter = HomeIconRecFragmentListAdapter(R.layout.fragment_home_icon, iconDataListShort)
        mBinding?.recIcons?.adapter = iconAdapter

        // Reads the flag from iconAdapter.data rather than from either list, so the handler works
        // whichever list is set. Many flags open CreateFromOnePicActivity with a mode string, e.g.
        // icon_home_hd passes HD_FIX; a flag with no branch does nothing.
        iconAdapter.setOnItemClickListener { adapter, view, position ->


            when (iconAdapter.data[position].flag) {
                "icon_home_music" -> {
                    //ai唱歌
                    MusicActivity.start(mContext, "")
                }
                "icon_home_extend" -> {
                    //ai扩图
                    CreateFromOnePicActivity.start(mContext, "IMAGE_EXTEND")
                }
                "icon_home_dance" -> {
                    //照片跳舞
                    DanceActivity.start(mContext)
                }
                "icon_home_sing" -> {
                    //照片唱歌
                    SongActivity.start(mContext)
                }
                "icon_home_part_reset" -> {
                    //局部重绘
                    CreateFromOnePicActivity.start(mContext, "PART_RESET")
                }
                "icon_home_style_change" -> {
                    //风格转绘
                    StyleActivity.start(mContext)
                }
                "icon_home_cloth" -> {
                    //换衣试穿
                    CreateFromTwoPicActivity.start(mContext, "CLOTHING_IMAGE")
                }
                "icon_home_hair" -> {
                    //染发试色
                    HairActivity.start(mContext)
                }
                "icon_home_hd" -> {
                    //高清修复
                    CreateFromOnePicActivity.start(mContext, "HD_FIX")
                }
                "icon_home_get_line" -> {
                    //线稿工具
                    CreateLinePicActivity.start(mContext)
                }
                "icon_home_face" -> {
                    //面部修复
                    CreateFromOnePicActivity.start(mContext, "FIX_FACE")
                }
                "icon_home_hand" -> {
                    //手部修复
                    CreateFromOnePicActivity.start(mContext, "FIX_HAND")
                }
                "icon_home_water" -> {
                    //去除水印
                    CreateFromOnePicActivity.start(mContext, "CLEAR_WATERMARK")
                }
                "icon_home_new_year" -> {
                    //涂鸦插画
                    CreateFromOnePicActivity.start(mContext, "GRAFFITI_IMAGE")
                }
                "icon_home_doll" -> {
                    //心动玩偶
                    CreateFromOnePicActivity.start(mContext, "DOLL_IMAGE")
                }
                "icon_home_cert" -> {
                    //证件照
                    CertActivity.start(mContext)
                }
                "icon_home_season" -> {
                    //四季写真
                    CreateFromOnePicActivity.start(mContext, "SEASONS_IMAGE")
                }
                "icon_home_split" -> {
                    //极速抠图
                    CreateFromOnePicActivity.start(mContext, "SPEED_SPLIT")
                }
                "icon_home_age" -> {
                    //年龄修改
                    CreateFromOnePicActivity.start(mContext, "AGE_UPDATE")
                }
                "icon_home_old_pic" -> {
                    //照片修复
                    CreateFromOnePicActivity.start(mContext, "OLD_PHOTO")
                }
            }
        }


        //c 推荐数据
        val gridLayoutManager3 = GridLayoutManager(
            mContext, 2, RecyclerView.VERTICAL, false
        )
        mBinding?.recCommon?.layoutManager = gridLayoutManager3

        // setView later appends to this same allDataList and then only sends a range notification,
        // so the code relies on the adapter reading the list it was given here.
        adapter =
            HomePicRecFragmentListAdapter(R.layout.item_home_fragment_pic_list165l180, allDataList)
        mBinding?.recCommon?.adapter = adapter

        // Empties the list after the new adapter is bound, so a repeated banner result drops
        // pictures loaded earlier.
        allDataList.clear()

        // 透明状态栏
        ImmersionBar.with(this)
            .statusBarView(mBinding?.topView)
            .statusBarAlpha(0f)
            .init()
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            // 状态栏浅色字体icon
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else {
            // 不支持深色字体时，浅色字体icon并带0.2透明度
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
        }

    }

    /**
     * Attaches the click handlers to adapter and iconAdapter, so it must run after initPreUI, as
     * the 1035 branch does.
     */
    private fun initListener() {
        // Tapping the name posts flag 1002 with the picture as JSON, then flag 1005 with "1"; any
        // exception, such as a position outside allDataList, is swallowed and the remaining posts
        // are skipped.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.textName -> {
                    try {
                        EventBus.getDefault().post(
                            EventCommon(
                                1002,
                                JsonUtil.toJson(allDataList[position])
                            )
                        )
                        EventBus.getDefault().post(
                            EventCommon(
                                1005,
                                "1"
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // Opens the preview with only the tapped item serialised to JSON and a preview position of
        // 0; errors are ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            try {
                MyPhotoSelectorUtil.create(mContext)
                    .setChooseType(MyPhotoSelectorUtil.DEFAULT_CHOOSETYPE_PREVIEWPHOTO)
                    .setSelectionData(null)
                    .setPreviewPosition(0)
                    .setFullScreenModel(false)
                    .setPreviewZoomEffect(false)
                    .setPreviewActivity(false).showFragment(
                        null, JsonUtil.toJson(allDataList[position]), false
                    )
            } catch (e: Exception) {
            }
        }
        mBinding?.tvRecommendMore?.setOnClickListener {
            // postSticky keeps the 1016 event in EventBus after delivery, so a sticky subscriber
            // that registers later still receives it; the footer button posts the same event.
            EventBus.getDefault().postSticky(
                EventCommon(
                    1016, ""
                )
            )
        }

        mBinding?.imageRight?.setOnClickListener {
            // imageRight and imageLeft post the same flag 1005, told apart only by the payload "1"
            // or "2".
            EventBus.getDefault().post(
                EventCommon(
                    1005,
                    "1"
                )
            )
        }

        mBinding?.imageLeft?.setOnClickListener {
            EventBus.getDefault().post(
                EventCommon(
                    1005,
                    "2"
                )
            )
        }

        mBinding?.imageViewVip?.setOnClickListener {
            PayMentActivity.start(mContext);
        }

        // Wiring the expand toggle here keeps it after initPreUI, so the adapter it swaps data on
        // already exists.
        initLayoutIcons()

    }

    /**
     * The listener reads iconAdapter only when tapped, but a tap before initPreUI has run would
     * still throw, since the adapter is lateinit.
     */
    fun initLayoutIcons() {
        mBinding?.imageLayoutBottom?.setOnClickListener {
            // Each tap flips isOpen and sets the arrow to match: open shows ic_to_top with all 20
            // icons, closed shows ic_to_bottom with the first 12.
            if (isOpen) {
                isOpen = false
                GlideUtil.loadImageContext(
                    mContext,
                    mBinding?.imageLayoutBottom,
                    R.mipmap.ic_to_bottom,
                    R.mipmap.ic_to_bottom
                )
                iconAdapter.setNewData(iconDataListShort)
            } else {
                isOpen = true
                GlideUtil.loadImageContext(
                    mContext,
                    mBinding?.imageLayoutBottom,
                    R.mipmap.ic_to_top,
                    R.mipmap.ic_to_top
                )
                iconAdapter.setNewData(iconDataList)
            }
        }
    }

    /**
     * Pages over a fixed list of fragments: getCount is the list size and getItem returns the
     * stored instance rather than creating one. The !! makes a null FragmentManager throw
     * NullPointerException at construction.
     */
    class MyVpAdapter(fm: FragmentManager?, private val data: List<Fragment>) :
        FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): Fragment {
            return data[position]
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Results are dispatched by numeric type after the base class sees them; data is turned into
     * text with toString before JSON parsing, so a null data becomes the text "null".
     */
    override fun setView(type: Int, data: Any?) {
        super.setView(type, data)
        when (type) {
            // Type 1001 appends a page of pictures. addFooterView needs adapter, so a 1001 result
            // handled before the first 1035 ends in the catch and shows the toast instead.
            1001 -> {
                try {
                    val homePicListBean =
                        JsonUtil.toBean(data.toString(), HomePicListBean::class.java)
                    // The footer is replaced before the items are added, so each page still leaves
                    // one footer button at the end.
                    addFooterView()
                    homePicListBean?.let { bean ->
                        bean.list?.let {
                            // The notified range starts at the old end: with 6 items already
                            // shown and 4 new, it covers positions 6 to 9.
                            var index: Int = allDataList.size
                            if (index < 0) {
                                index = 0
                            }

                            allDataList.addAll(it)
                            adapter.notifyItemRangeInserted(index, it.size)
                        }
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "数据错误")
                }
            }

            1035 -> {
                // Rebuilds the screen only when both the parsed bean and its banners list are
                // non-null; an empty list still goes through, turning autoplay off and rebuilding
                // the icons and listeners.
                JsonUtil.toBean(data.toString(), HomeBannerBean::class.java)?.let {
                    it.banners?.let {
                        bannerDataList.clear()
                        bannerDataList.addAll(it)
                        // setupBanner runs first and is independent of the adapters; initListener
                        // must follow initPreUI because it attaches to the adapters that initPreUI
                        // has just created.
                        setupBanner()
                        initPreUI()
                        initListener()
                    }
                }
            }
        }
    }

    /**
     * Removes any existing footer before adding a new one, so repeated calls keep a single footer.
     * The TextView is 50dp tall and full width minus 37.5dp side margins and 10dp above and below;
     * tapping it posts the same sticky 1016 event as tvRecommendMore.
     */
    private fun addFooterView() {
        adapter.removeAllFooterView()
        val padding10 = Utils.dp2px(mContext, 10f)
        val padding35 = Utils.dp2px(mContext, 37.5f)
        val textView = TextView(context)
        textView.text = "查看全部作品"
        val layoutParams: ViewGroup.MarginLayoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Utils.dp2px(mContext, 50f)
            )
        layoutParams.setMargins(padding35, padding10, padding35, padding10)
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        textView.background = mContext.getDrawable(R.drawable.btn_bg_gradient_r50)
        textView.setOnClickListener {
            EventBus.getDefault().postSticky(
                EventCommon(
                    1016, ""
                )
            )
        }
        adapter.addFooterView(textView)
    }

    private fun setupBanner() {
        // Autoplay is on only with two or more banners; with one or none the banner stays still.
        mBinding?.banner?.setAutoPlayAble(bannerDataList.size > 1)
        mBinding?.banner?.setAutoPlayInterval(10000)
        // The item callback indexes bannerDataList by position instead of using its data argument.
        // Routes starting with ANDROID_LOCAL_ show a looping muted video from assets, and all
        // others show an image loaded from cover.
        mBinding?.banner?.setAdapter { banner, itemView, data, position ->

            if (bannerDataList[position].route?.startsWith("ANDROID_LOCAL_") == true) {

                itemView.findViewById<ImageView>(R.id.imageView)?.visibility = View.INVISIBLE
                itemView.findViewById<VideoView>(R.id.videoView)?.let {
                    it.visibility = View.VISIBLE
                    // 将assets中的视频拷贝到缓存目录后再播放
                    it.post {
                        // cover serves as both the asset path and the cache file name, so a cover
                        // such as a.mp4 is copied to cacheDir/a.mp4 on every bind, overwriting the
                        // previous copy.
                        try {
                            val file: File =
                                File(activity?.cacheDir, bannerDataList[position].cover)
                            val inputStream: InputStream? =
                                activity?.assets?.open(bannerDataList[position].cover)
                            val fileOutputStream = FileOutputStream(file)
                            val bytes = ByteArray(1024)
                            var read = 0
                            inputStream?.let {
                                // Copies in 1024-byte chunks until read returns -1; inside this
                                // let, it is the input stream, not the VideoView.
                                while (it.read(bytes).also { read = it } > 0) {
                                    fileOutputStream.write(bytes, 0, read)
                                }
                            }
                            inputStream?.close()
                            fileOutputStream.close()
                            // Here it again refers to the VideoView from the outer let, which
                            // receives the file URI and is started.
                            it.setVideoURI(Uri.fromFile(file))
                            // Playback starts only once prepared; looping is set on the
                            // MediaPlayer, and volume 0 on both channels mutes the banner.
                            it.setOnPreparedListener { player ->
                                player.isLooping = true;
                                it.start()
                                player.setVolume(0f, 0f)
                            }
                        } catch (e: Exception) {
                            // Any failure while opening, copying or setting the URI is only
                            // printed; the image stays hidden and the video view stays visible.
                            e.printStackTrace()
                        }
                    }
                }
                // For local routes the button is always shown, but only the two routes below act
                // on a tap; any other ANDROID_LOCAL_ route ignores it.
                itemView.findViewById<View>(R.id.button)?.let {
                    it.visibility = View.VISIBLE
                    it.setOnClickListener {
                        // picToVideo posts flag 1005 with "2", the same event imageLeft posts, and
                        // then flag 1019, in that order.
                        if (bannerDataList[position].route == "ANDROID_LOCAL_picToVideo") {
                            EventBus.getDefault().post(
                                EventCommon(
                                    1005,
                                    "2"
                                )
                            )
                            EventBus.getDefault().post(
                                EventCommon(
                                    1019,
                                    ""
                                )
                            )
                        }
                        if (bannerDataList[position].route == "ANDROID_LOCAL_picToDance") {
                            DanceActivity.start(mContext)
                        }

                    }
                }
                itemView.findViewById<TextView>(R.id.text)?.text = bannerDataList[position].name
            } else {
                itemView.findViewById<VideoView>(R.id.videoView)?.visibility = View.GONE
                // Unlike the other lookups this one is non-null, so an item layout without
                // R.id.imageView throws here.
                val imageView: ImageView = itemView.findViewById(R.id.imageView)
                imageView.visibility = View.VISIBLE
                GlideUtil.loadImageContext(
                    mContext,
                    imageView, bannerDataList[position].cover, R.drawable.bg_transparent_r10
                )
                // The button is visible only for routes listed in BannerRouter.bannerType, so a
                // route handled below but missing from that list cannot be tapped.
                itemView.findViewById<View>(R.id.button)?.let {
                    it.visibility =
                        if (BannerRouter.bannerType
                                .contains(bannerDataList[position].route)
                        ) View.VISIBLE else View.GONE
                    it.setOnClickListener {
                        // The five named routes open their own screens and return; any other route
                        // falls through to CreateFromOnePicActivity with the route as its mode,
                        // e.g. HD_FIX opens it with HD_FIX. CLOTHING_IMAGE passes the route on to
                        // the two-picture screen.
                        when (bannerDataList[position].route) {
                            "STYLE_RESET" -> {
                                StyleActivity.start(mContext)
                                return@setOnClickListener
                            }
                            "PHOTO_PRAISE" -> {
                                PraiseActivity.start(mContext)
                                return@setOnClickListener
                            }
                            "HAIR_IMAGE" -> {
                                HairActivity.start(mContext)
                                return@setOnClickListener
                            }
                            "CERT_PHOTO" -> {
                                CertActivity.start(mContext)
                                return@setOnClickListener
                            }
                            "CLOTHING_IMAGE" -> {
                                CreateFromTwoPicActivity.start(
                                    mContext,
                                    bannerDataList[position].route
                                )
                                return@setOnClickListener
                            }
                            else -> {

                            }
                        }
                        CreateFromOnePicActivity.start(mContext, bannerDataList[position].route)
                    }
                }
                itemView.findViewById<TextView>(R.id.text)?.text = bannerDataList[position].name
            }
            // Runs for both kinds of item and writes the cover value, which is the asset file name
            // for local routes and the value given to Glide otherwise.
            itemView.findViewById<TextView>(R.id.textViewTop)?.text =
                bannerDataList[position].cover
        }
        // The item callback above reads bannerDataList by position, so setData must receive this
        // same list.
        mBinding?.banner?.setData(R.layout.item_banner_image, bannerDataList, null)
    }


    @Subscribe
    fun onEventMainThread(eventCommon: EventCommon?) {
        eventCommon?.let {
            when (it.flag) {

            }
        }
    }


    /**
     * Layout for the binding; it must contain every view read through mBinding above, such as
     * banner, recIcons and recCommon.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }
}

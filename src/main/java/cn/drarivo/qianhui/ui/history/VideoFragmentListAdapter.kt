/*
 * Binds each generated-video history entry into a reused list row, choosing the look from its Long
 * status. Below 100 the row shows a placeholder, an animated loading icon and no play icon.
 * Exactly 100 shows the cover image, a blurred copy of the cover, the prompt and the play icon.
 * Any other value shows an error icon, the entry's message and no play icon. BaseQuickAdapter
 * calls convert for each position with a reused holder, so each branch resets every view it
 * touches. After the status block, the image area is resized to the entry's width:height ratio and
 * the delete checkbox is set from deleteAble, isChecked and status.
 */
package cn.drarivo.qianhui.ui.history

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryVideoListBean
import cn.drarivo.qianhui.utils.KotlinUtils
import cn.drarivo.qianhui.view.ZAnimation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

/**
 * Hands the row layout id and the backing list to BaseQuickAdapter, which keeps the list and
 * drives convert for each bound position.
 */
class VideoFragmentListAdapter(
    layoutId: Int,
    mData: ArrayList<HomeHistoryVideoListBean.HomeHistoryVideoBean>
) : BaseQuickAdapter<HomeHistoryVideoListBean.HomeHistoryVideoBean, BaseViewHolder>(
    layoutId, mData
) {

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun convert(
        helper: BaseViewHolder?,
        item: HomeHistoryVideoListBean.HomeHistoryVideoBean?
    ) {
        item?.let {
            // status is a Long: 99 takes the loading branch, exactly 100 the finished branch, and
            // 101 or more the error branch.
            if (it.status < 100) {
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.visibility = View.INVISIBLE
                helper?.itemView?.findViewById<ImageView>(R.id.base_image_root)?.visibility = View.INVISIBLE
                // Replaces any cover left from an earlier entry on this reused row with the stroke
                // background drawable.
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.let { image ->
                    GlideUtil.loadImageContext(
                        mContext, image,
                        R.drawable.bg_stroke1_r16,
                        R.drawable.bg_stroke1_r16
                    )
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.also { loading ->
                    loading.setImageResource(R.mipmap.icon_pic_loading)
                    loading.visibility = View.VISIBLE
                    // One repeat under standard Animation rules means two 3000 ms runs, so the
                    // loading icon moves for about 6 s unless the row is rebound.
                    loading.startAnimation(ZAnimation().apply {
                        repeatCount = 1
                        duration = 1000 * 3L
                    })
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.also {
                    it.visibility = View.VISIBLE
                    it.text = "生成中"
                }
                // Unlike the picture adapter, the play icon is set in each branch here, because
                // only finished rows show it.
                helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.also {
                    it.visibility = View.GONE
                }
            } else if (it.status == 100L) {
                // Clears an animation possibly left running on this reused view by an earlier
                // loading bind.
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.also {
                    it.clearAnimation()
                }
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.also {
                    it.text = item.prompt
                    it.visibility = View.VISIBLE
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.also {
                    it.visibility = View.VISIBLE
                    // The finished row shows the entry's cover URL rather than a video.
                    GlideUtil.loadImageContext(
                        mContext,
                        it,
                        item.cover,
                        R.drawable.bg_stroke1_r16
                    )
                }

                helper?.itemView?.findViewById<ImageView>(R.id.base_image_root)?.also {
                    it.visibility = View.VISIBLE
                    // Loads the same cover URL again, through the blurred loader, into
                    // base_image_root.
                    GlideUtil.loadBlurredImage(
                        mContext,
                        it,
                        item.cover,
                        R.drawable.bg_transparent_r10, 5, 5
                    )
                }

                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.also {
                    it.visibility = View.GONE
                    it.clearAnimation()
                }

                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.also {
                    it.visibility = View.GONE
                }

                // The play icon is shown only in this branch, so only rows with status exactly 100
                // display it.
                helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.also {
                    it.visibility = View.VISIBLE
                }
            } else {
                // Stops the loading animation before image_loading is reused for the static error
                // icon.
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.also {
                    it.clearAnimation()
                }
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.also {
                    it.visibility = View.INVISIBLE
                }
                helper?.itemView?.findViewById<ImageView>(R.id.base_image_root)?.visibility = View.INVISIBLE
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.also {
                    GlideUtil.loadImageContext(
                        mContext,
                        it,
                        R.drawable.bg_stroke1_r16,
                        R.drawable.bg_stroke1_r16,
                    )
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.also {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.mipmap.icon_pic_info_error)
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.also {
                    it.visibility = View.VISIBLE
                    // Shows errorMessage when present, otherwise a fixed fallback text.
                    it.text = item.errorMessage ?: "生成失败"
                }
                helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.also {
                    it.visibility = View.GONE
                }
            }
        }

        // Resize the image area to the item's width:height ratio
        val view = helper?.itemView?.findViewById<ConstraintLayout>(R.id.imageTopLayout)
        val constraintSet = ConstraintSet()
        // With a null item, both placeholders render as null, giving "null:null". An entry of
        // width 720 and height 1280 gives "720:1280", which getRatioBetweenLimit turns into the
        // ratio string used below.
        val ratioStr = "${item?.width}:${item?.height}"
        val ratio = KotlinUtils.getRatioBetweenLimit(ratioStr)
        if (ratio != constraintSet.getParameters(R.id.imageTopLayout).layout.dimensionRatio) {
            // Clones root's current constraints so that applying the set keeps the other children
            // laid out as before and only changes imageTopLayout's sizing.
            constraintSet.clone(helper?.itemView?.findViewById<ConstraintLayout>(R.id.root))
            view?.let {
                constraintSet.constrainPercentWidth(it.id, 0f)
                constraintSet.constrainPercentHeight(it.id, 0f)
                constraintSet.setDimensionRatio(it.id, ratio)
            }
            constraintSet.applyTo(helper?.itemView?.findViewById(R.id.root))
        }

        helper?.itemView?.findViewById<ImageView>(R.id.iv_check)?.let {
            // Shown only for a deletable entry with status 100 or more. For example, a deletable
            // entry at status 100 or 150 is VISIBLE, and one at status 30 is GONE.
            it.visibility =
                if (item?.deleteAble == true && item.status >= 100L) View.VISIBLE else View.GONE
            // The checked icon requires both isChecked and a status of at least 100, so a
            // still-loading entry always shows unchecked.
            it.setImageResource(if (item?.isChecked == true && item.status >= 100L) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
        }
    }

}

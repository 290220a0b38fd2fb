/*
 * Binds each generated-video history entry into a recycled list row, choosing from its numeric
 * status one of three looks: in progress, finished or failed. BaseQuickAdapter calls convert for
 * each visible row, and convert finds every child view by id and sets its visibility, image and
 * text. Because rows are reused, each branch resets the views the other branches change, so
 * nothing from a previous entry carries over. The check icon is set last, whatever branch ran.
 */
package cn.drarivo.qianhui.ui.my.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryVideoListBean
import cn.drarivo.qianhui.view.ZAnimation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class MyVideoFragmentListAdapter : BaseQuickAdapter<HomeHistoryVideoListBean.HomeHistoryVideoBean, BaseViewHolder> {


    /**
     * The layout id and entry list go straight to BaseQuickAdapter, which inflates that layout per
     * row and hands the entry at that position to convert.
     */
    constructor (layoutId: Int, mData: ArrayList<HomeHistoryVideoListBean.HomeHistoryVideoBean>) : super(layoutId, mData)

    override fun convert(
        helper: BaseViewHolder?,
        item: HomeHistoryVideoListBean.HomeHistoryVideoBean?
    ) {
        // Branches are tried in order, so the last one catches only non-null entries above 100; a
        // null entry matches none, and only the check icon below is updated.
        when {
            // Below 100: still generating
            item != null && item.status < 100 -> {
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.visibility = View.INVISIBLE
                // The outline drawable is both image and fallback, replacing any cover left by a
                // recycled finished row.
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
                    GlideUtil.loadImageContext(
                        mContext,
                        it,
                        R.drawable.bg_stroke1_r16,
                        R.drawable.bg_stroke1_r16
                    )
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.let {
                    it.setImageResource(R.mipmap.icon_pic_loading)
                    it.visibility = View.VISIBLE
                    val loadingAnim = ZAnimation()
                    // Under Animation semantics a repeat count of 1 plays it twice, so at 3000 ms
                    // each the spinner stops after about 6 seconds even while the status is
                    // unchanged.
                    loadingAnim.repeatCount = 1
                    loadingAnim.duration = 3000
                    it.startAnimation(loadingAnim)
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.let {
                    it.visibility = View.VISIBLE
                    it.text = "生成中"
                }
                helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.visibility = View.GONE
            }
            // Exactly 100: finished
            item != null && item.status == 100L -> {
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.clearAnimation()
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.let {
                    it.text =  item.prompt
                    it.visibility = View.VISIBLE
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
                    it.visibility = View.VISIBLE
                    GlideUtil.loadImageContext(
                        mContext,
                        it,
                        item.cover,
                        R.drawable.bg_stroke1_r16
                    )
                }
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.let {
                    it.visibility = View.GONE
                    it.clearAnimation()
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.visibility = View.GONE
                helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.visibility = View.VISIBLE
            }
            // Above 100: generation failed
            item != null -> {
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.clearAnimation()
                helper?.itemView?.findViewById<TextView>(R.id.text_prompt)?.visibility = View.INVISIBLE
                helper?.itemView?.findViewById<ImageView>(R.id.image)?.let {
                    GlideUtil.loadImageContext(
                        mContext,
                        it,
                        R.drawable.bg_stroke1_r16,
                        R.drawable.bg_stroke1_r16
                    )
                }
                // The loading view doubles as the error icon; its animation was cleared above, so
                // the icon stays still.
                helper?.itemView?.findViewById<ImageView>(R.id.image_loading)?.let {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.mipmap.icon_pic_info_error)
                }
                helper?.itemView?.findViewById<TextView>(R.id.tv_loading)?.let {
                    it.visibility = View.VISIBLE
                    // With no error message, a fixed failure text is shown.
                    it.text = item.errorMessage ?: "生成失败"
                }
                helper?.itemView?.findViewById<ImageView>(R.id.iv_play)?.visibility = View.GONE
            }
        }
        helper?.itemView?.findViewById<ImageView>(R.id.iv_check)?.let {
            // Shown only for deletable entries that are finished or failed: status 50 with
            // deleteAble true hides it, status 120 shows it, and a null entry hides it.
            it.visibility=if(item?.deleteAble==true&&item.status>=100) View.VISIBLE else  View.GONE
            it.setImageResource(if(item?.isChecked==true&&item.status>=100) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
        }
    }


}

/*
 * Binds each picture entry to a grid cell: the image is loaded from its showImage address, the
 * cell's image container is resized to the entry's own width:height ratio through a ConstraintSet
 * applied to the root layout, and the name label is shown and wired as a child click target so the
 * hosting list can react to taps on it.
 */
package cn.drarivo.qianhui.ui.pic.recommend

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomePicListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class PicRecFragmentListAdapter(layoutId: Int, mData: ArrayList<HomePicListBean.HomePicBean>) :
    BaseQuickAdapter<HomePicListBean.HomePicBean, BaseViewHolder>(layoutId, mData) {
    override fun convert(helper: BaseViewHolder?, item: HomePicListBean.HomePicBean?) {
        helper?.itemView?.findViewById<ImageView?>(R.id.image)?.let {
            GlideUtil.loadImageContext(
                mContext,
                it,
                item?.showImage,
                R.drawable.shape_black_round_r10
            )
        }
        //构建一个约束布局对象
        val imageTopLayout: View? =
            helper?.itemView?.findViewById<ConstraintLayout>(R.id.imageTopLayout)
        val set = ConstraintSet()
        //如果传入的宽高比与layout内存储的宽高比不同，则调整约束布局，在这里我进行了比数与文字的转换
        "${item?.width}:${item?.height}".let { ratio ->
            if (ratio != set.getParameters(R.id.imageTopLayout).layout.dimensionRatio) {
                set.clone(helper?.itemView?.findViewById<ConstraintLayout>(R.id.root))
                //让约束宽度高度恢复
                imageTopLayout?.let {
                    // Percent sizing is zeroed so that only the dimension ratio decides the
                    // container's height from its width.
                    set.constrainPercentWidth(it.id, 0f)
                    set.constrainPercentHeight(it.id, 0f)
                    set.setDimensionRatio(it.id, ratio)
                }
                set.applyTo(helper?.itemView?.findViewById<ConstraintLayout>(R.id.root))
            }
        }
        //设置结束之后，在应用到layout
        set.applyTo(helper?.itemView?.findViewById<ConstraintLayout>(R.id.root))
        helper?.itemView?.findViewById<TextView>(R.id.textName)?.visibility = View.VISIBLE
        // Taps on the label go to the item child click listener, not the item click listener.
        helper?.addOnClickListener(R.id.textName)
    }
}

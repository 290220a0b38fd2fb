/*
 * Binds music history entries to list rows, choosing one of three looks from the entry's status. A
 * status below 100 shows a placeholder, an animated loading icon and the in-progress label;
 * exactly 100 shows the cover and the play button; anything above 100 shows the placeholder with
 * an error icon and the entry's error text. After that branch, the title, duration and selection
 * box are set for every row. Because rows are recycled, each branch sets the loading icon, label
 * and play button again instead of relying on their earlier state.
 */
package cn.drarivo.qianhui.ui.my.history

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.drarivo.qianhui.R
import cn.drarivo.qianhui.bean.HomeHistoryMusicListBean
import cn.drarivo.qianhui.view.ZAnimation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lx.common.utils.GlideUtil

class MusicFragmentListAdapter(layoutId:Int, mData:ArrayList<HomeHistoryMusicListBean.HomeHistoryMusicBean>): BaseQuickAdapter<HomeHistoryMusicListBean.HomeHistoryMusicBean, BaseViewHolder>(layoutId,mData) {

    /**
     * Every view lookup is null-guarded, so a layout that lacks one of these ids simply skips that
     * step.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeHistoryMusicListBean.HomeHistoryMusicBean?) {

        if(item!=null){
        when{
            item.status<100 ->{
                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image)?.let {
                        GlideUtil.loadImageContext(mContext,it,R.drawable.shape_dialog_bg_23262a,R.drawable.shape_dialog_bg_23262a)
                    }
                }
                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image_loading)?.let {
                        it.setImageResource(R.mipmap.icon_pic_loading)
                        it.visibility =View.VISIBLE
                        // Android runs an animation repeatCount extra times, so this plays twice
                        // at 3000 ms each, about 6 seconds in all.
                        var animation= ZAnimation()
                        animation.repeatCount =1
                        animation.duration =3000
                        it.startAnimation(animation)
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<TextView>(R.id.tv_loading)?.let {
                        it.visibility =View.VISIBLE
                        it.setText("生成中")
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.iv_play)?.let {
                        it.visibility =View.GONE
                    }
                }
            }

            item.status==100L ->{
                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image_loading)?.let {
                        // Stops any animation left over from when this recycled row showed a
                        // loading entry.
                        it.clearAnimation()
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image)?.let {
                        it.visibility =View.VISIBLE
                        GlideUtil.loadImageContext(mContext,it,item.cover,R.drawable.shape_dialog_bg_23262a)
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image_loading)?.let {
                        it.visibility =View.GONE
                        it.clearAnimation()
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<TextView>(R.id.tv_loading)?.let {
                        it.visibility =View.GONE
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.iv_play)?.let {
                        it.visibility =View.VISIBLE
                    }
                }
            }
            else ->{
                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image_loading)?.let {
                        it.clearAnimation()
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image)?.let {
                        GlideUtil.loadImageContext(mContext,it,R.drawable.shape_dialog_bg_23262a,R.drawable.shape_dialog_bg_23262a)
                    }
                }
                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.image_loading)?.let {
                        it.visibility =View.VISIBLE
                        it.setImageResource(R.mipmap.icon_pic_info_error)
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<TextView>(R.id.tv_loading)?.let {
                        it.visibility =View.VISIBLE
                        // Falls back to the fixed failure text when the entry carries no error
                        // message.
                        it.setText(item.errorMessage ?:"生成失败")
                    }
                }

                helper?.itemView?.let {
                    it?.findViewById<ImageView>(R.id.iv_play)?.let {
                        it.visibility =View.GONE
                    }
                }
            }

        }
        }


        // This and the following steps run even when item is null; the title is then set to null.
        helper?.itemView?.let {
            it?.findViewById<TextView>(R.id.text_prompt)?.let {
                it.setText(item?.title)
            }
        }


        helper?.itemView?.let {
            it?.findViewById<TextView>(R.id.text_duration)?.let {
                if(item!=null){
                    it.setText(formatTime(item.duration))
                }
            }
        }

        helper?.itemView?.let {
            it?.findViewById<ImageView>(R.id.iv_check)?.let {
                // Both finished (100) and failed (above 100) entries can show the box, but only if
                // deletable; for example status 150, deletable, not checked gives a visible box
                // with the unchecked icon.
                it.visibility = if(item!=null && item.deleteAble && item.status>=100L) View.VISIBLE else View.GONE
                it.setImageResource(if(item!=null && item.isChecked && item.status>=100L) R.mipmap.iv_register_check else R.mipmap.iv_register_no_check)
            }
        }


    }

    /**
     * Truncates to whole minutes and seconds with no hour part: 125.7 gives 2 and 5, so "2:05",
     * and 3700 gives "61:40". If formatting throws, "0:00" is returned.
     */
    fun formatTime(seconds: Double): String {
        var minutes = (seconds / 60).toInt()
        var remainingSeconds = (seconds % 60).toInt()
        try {
            return String.format("%d:%02d", minutes, remainingSeconds)
        } catch (e: Exception) {
        }
        return "0:00"
    }
}

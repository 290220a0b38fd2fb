/*
 * Shows the spell-tag picker: a two-column linked list with group names on the left and a
 * three-column grid of tags on the right. On start it asks SpellModel for the tags. When setView
 * receives FLAG_GET_WORDS_SUCC, the JSON is flattened into grouped items. Tapping a tag flips its
 * selected flag and updates the shared count, which drives the create button's label and
 * background. Pressing create with at least one tag selected joins the selected titles, posts them
 * over EventBus, and closes the screen.
 */
package cn.drarivo.qianhui.ui.pic.spell;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drarivo.qianhui.R;
import cn.drarivo.qianhui.bean.ElemeGroupedItem;
import cn.drarivo.qianhui.bean.SpellBean;
import cn.drarivo.qianhui.databinding.ActivitySpellBinding;

import com.google.gson.Gson;
import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.lx.common.base.BaseComActivity;
import com.lx.common.module.EventCommon;
import com.lx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpellListActivity extends BaseComActivity<SpellModel, ActivitySpellBinding> {
    /**
     * Returned by getSpanCountOfGridMode, so the tag grid has 3 columns.
     */
    private static final int SPAN_COUNT_FOR_GRID_MODE = 3;
    /**
     * Passed to setMarqueeRepeatLimit: 0 means no scrolling, and -1 makes a selected group title
     * scroll indefinitely.
     */
    private static final int MARQUEE_REPEAT_NONE_MODE = 0;
    private static final int MARQUEE_REPEAT_LOOP_MODE = -1;
    /**
     * The number of currently selected tags. It goes up or down with each toggle and is clamped at
     * 0; the create button does nothing while it is 0.
     */
    private int count = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_spell;
    }

    @Override
    protected void initParams() {
        // Must run before initPreUI, which calls mViewModel.getWords().
        VMProviders(SpellModel.class);
        initPreUI();
        showContent();

    }


    private void initPreUI() {
        setTitleVisible(View.VISIBLE);
        setTopViewVisible(View.VISIBLE);
        setIvRightImgVisible(View.GONE);
        setTitle("咒语生成器");
        setLeftListener(v -> finish());
        // The reply comes back through setView with one of SpellModel's flags.
        mViewModel.getWords();

    }
    @Override
    public void setView(int event, Object data) {
        switch (event) {
            case SpellModel.FLAG_GET_WORDS_SUCC:
                try {
                    // A null data or malformed JSON throws inside the try block, and the user sees
                    // the "数据异常" toast.
                    SpellBean bean = new Gson().fromJson(data.toString(), SpellBean.class);
                    // Only the first group is checked for children. If the list or that group is
                    // empty, nothing is built and no message is shown.
                    if(bean!=null&&!bean.getPromptList().isEmpty()&&bean.getPromptList().size()>0&&!bean.getPromptList().get(0).childList.isEmpty()&&bean.getPromptList().get(0).childList.size()>0){
                        initLinkageData(mBinding.linkage, bean);
                        mBinding.linkage.setGridMode(true);//切换网格样式
                    }

                }catch (Exception e){
                    ToastUtils.showToast(mContext, "数据异常");
                }
                break;

            // Failures show nothing on this screen.
            case SpellModel.FLAG_GET_WORDS_FAIL:
                break;
            default:
                break;
        }
    }

    /**
     * Flattens the groups: each group adds a header item followed by one item per child, and each
     * child records its group name. For example, groups A[x,y] and B[z] become the five items A,
     * x, y, B, z.
     */
    private void initLinkageData(LinkageRecyclerView linkage, SpellBean newBean) {
        List<BaseGroupedItem<ElemeGroupedItem.ItemInfo>> items = new ArrayList<>();

        for (int i = 0; i < newBean.getPromptList().size(); i++) {
            items.add(new ElemeGroupedItem(true, newBean.getPromptList().get(i).name));
            for(int j= 0;j<newBean.getPromptList().get(i).childList.size();j++){
                items.add(new ElemeGroupedItem(new ElemeGroupedItem.ItemInfo(newBean.getPromptList().get(i).childList.get(j).name, newBean.getPromptList().get(i).name)));
            }
        }

        linkage.init(
                items,
                new ElemeLinkagePrimaryAdapterConfig(),
                new ElemeLinkageSecondaryAdapterConfig()
        );
        // Replaces any earlier listener each time data is loaded. The click is ignored unless
        // count > 0.
        mBinding.btnCreate.setOnClickListener(v->{
            if(count>0){
                StringBuilder result = new StringBuilder();
                if (mBinding.linkage.getmInitItems().isEmpty() || mBinding.linkage.getmInitItems().size() <= 0) {
                    return;
                }
                // Walks the linkage's items in order and appends each selected title, separated by
                // commas. If x and z are selected, the text is "x,z".
                for (BaseGroupedItem<ElemeGroupedItem.ItemInfo> adapter : (List<BaseGroupedItem<ElemeGroupedItem.ItemInfo>>) mBinding.linkage.getmInitItems()){
                    if (adapter.selected) {
                        result.append(result.length() == 0 ? "" : ",");
                        result.append(adapter.info.getTitle());
                    }
                }
                //发送EventBus消息
                EventBus.getDefault().post(new EventCommon(1001, result.toString()));
                EventBus.getDefault().post(new EventCommon(1005, "1"));
                finish();
            }
        });
    }


    /**
     * Binds the left column. Each entry is a group name, and the highlighted entry shows which
     * group is selected.
     */
    private class ElemeLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
        private Context mContext;
        @Override
        public void setContext(Context context) {
            mContext = context;
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_eleme_primary;
        }
        @Override
        public int getRootViewId() {
            return R.id.ll_item_eleme_primary;
        }
        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_item_eleme_primary;
        }
        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String item) {
            int position = holder.getBindingAdapterPosition();
            TextView tv = (TextView) holder.getGroupTitle();
            tv.setText(item);
            // A selected group gets the gradient background and the others get black; the text is
            // white either way.
            if (isSelected) {
                tv.setBackgroundResource(R.drawable.btn_bg_gradient_r0);
            } else {
                tv.setBackgroundResource(R.color.black);
            }
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            // A TextView marquee scrolls only when the view is focused or selected, so
            // focusability is switched on only for the selected group.
            tv.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            tv.setFocusable(isSelected);
            tv.setFocusableInTouchMode(isSelected);
            tv.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);

        }
        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View v, String item) {
        }
    }

    /**
     * Binds the right grid of tags, plus the group headers and footers.
     */
    private class ElemeLinkageSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo> {
        private Context mContext;
        @Override
        public void setContext(Context context) {
            mContext = context;
        }
        @Override
        public int getLinearLayoutId() {
            // Returns no linear layout; setView switches the linkage to grid mode after init.
            return 0;
        }

        @Override
        public int getGridLayoutId() {
            return R.layout.item_eleme_secondary_grid;
        }

        @Override
        public int getFooterLayoutId() {
            return R.layout.layout_linkage_view_foot;
        }

        @Override
        public int getHeaderLayoutId() {
            return R.layout.layout_linkage_view_header;
        }

        @Override
        public int getHeaderTextViewId() {
            return R.id.tv_header;
        }

        @Override
        public int getSpanCountOfGridMode() {
            return SPAN_COUNT_FOR_GRID_MODE;
        }

        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.tv_header)).setText(item.header);
        }

        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
            ((TextView) holder.getView(R.id.tv_name)).setText(item.info.getTitle());
            ((TextView)holder.getView(R.id.tv_name_press)).setText(item.info.getTitle());

            // Each cell has two overlaid labels. The selected state shows the pressed background
            // and pressed label and hides the plain one.
            if (item.selected) {
                ((ImageView) holder.getView(R.id.image_bg_press)).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_name_press)).setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_name)).setVisibility(View.GONE);
            } else {
                ((ImageView) holder.getView(R.id.image_bg_press)).setVisibility(View.GONE);
                ((TextView)holder.getView(R.id.tv_name_press)).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.tv_name)).setVisibility(View.VISIBLE);
            }

            //  单击此区域，就可以选中按钮
            holder.getView(R.id.iv_goods_item)
                    .setOnClickListener(v -> {
                        // Finds the tapped item in getmInitItems by its absolute adapter position,
                        // then flips its selected flag.
                        boolean isSelected = ((BaseGroupedItem) mBinding.linkage.getmInitItems().get(holder.getAbsoluteAdapterPosition())).selected;
                        ((BaseGroupedItem) mBinding.linkage.getmInitItems().get(holder.getAbsoluteAdapterPosition())).selected = !isSelected;
                        // Deselecting lowers the count and selecting raises it; the clamp below
                        // keeps it from going under 0.
                        if(isSelected){
                            count--;
                        }else {
                            count++;
                        }
                        if(count<0){
                            count = 0;
                        }
                        // With 2 selected, for example, the button reads "已选中2个标签,去生成" and gets
                        // the gradient background. At 0 it prompts for a selection and turns gray.
                        mBinding.btnCreate.setText(count>0?"已选中"+count+"个标签,去生成":"请选择标签");
                        mBinding.btnCreate.setBackgroundResource(count > 0 ? R.drawable.btn_bg_gradient_r0 : R.drawable.btn_bg_gray_r0);
                        // Rebinding the cell is what swaps its visible views to the new selection
                        // state.
                        mBinding.linkage.getSecondaryAdapter().notifyItemChanged(holder.getAbsoluteAdapterPosition());
                    });

        }


        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
        }
    }

    /**
     * Launches the picker with no extras; the results come back only through EventBus.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpellListActivity.class);
        context.startActivity(intent);
    }


}

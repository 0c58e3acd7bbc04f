/*
 * Binds editable profile rows from ListBean items into one shared row layout and picks the
 * behaviour from each bean's item type. All three registered types fill the same title, content
 * and colour views through setItemData, and each registers the row container for child-click
 * events. The base-info type also locks the row whose title equals the gender string.
 */
package com.mirovia.chat.user.di.module.list;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.user.R;

import java.util.List;

public class ListAdapter extends BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * The list is handed to the base adapter as its data, and each addItemType maps a ListItemType
     * code to a layout, here the same layout for all three.
     */
    public ListAdapter(List<ListBean> data) {
        super(data);
        addItemType(ListItemType.ITEM_BASE_INFO, R.layout.item_edit_basic_info);
        addItemType(ListItemType.ITEM_PROFILE_INFO, R.layout.item_edit_basic_info);
        addItemType(ListItemType.ITEM_OTHER_INFO, R.layout.item_edit_basic_info);
    }


    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        switch (helper.getItemViewType()) {
            case ListItemType.ITEM_BASE_INFO:
                setItemData(helper, item, R.id.tv_item_title, R.id.tv_item_content, R.id.tv_item_content, R.id.rl_edit_info_item);

                // Compares the displayed title with the localized gender string, so the match only
                // works when the bean's text was set from that same resource.
                if (item.getText().equals(mContext.getString(R.string.gender))) {
                    helper.setVisible(R.id.iv_next, false); //设置为false时，item布局将会显示INVISIBLE
                    helper.setEnabled(R.id.rl_edit_info_item, false);
                } else {
                    helper.setVisible(R.id.iv_next, true);
                    helper.setEnabled(R.id.rl_edit_info_item, true);
                }
                break;
            case ListItemType.ITEM_PROFILE_INFO:

                setItemData(helper, item, R.id.tv_item_title, R.id.tv_item_content, R.id.tv_item_content, R.id.rl_edit_info_item);

                break;
            case ListItemType.ITEM_OTHER_INFO:
                setItemData(helper, item, R.id.tv_item_title, R.id.tv_item_content, R.id.tv_item_content, R.id.rl_edit_info_item);

                break;
            default:
                break;
        }
    }


    private void setItemData(BaseViewHolder helper, ListBean item, int tv_item_title, int tv_item_content, int tv_item_content2, int rl_edit_info_item) {

        helper.setText(tv_item_title, item.getText());
        helper.setText(tv_item_content, item.getValue());
        helper.setTextColor(tv_item_content2, item.getColor());
        helper.addOnClickListener(rl_edit_info_item);
    }

}

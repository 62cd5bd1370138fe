/*
 * Displays a list of bank entries where each bean's type field picks its row. Type 0 shows the
 * bank name, and any other type shows a header whose text is RxDataTool.getPYFirstLetter of the
 * bean's name. findPositionByLetter scans the same data for the header matching a letter and
 * returns its index for scrolling.
 */
package com.meltara.quickpush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.solart.turbo.BaseTurboAdapter;
import cc.solart.turbo.BaseViewHolder;

import com.meltara.quickpush.R;
import com.meltara.quickpush.ui.open.model.bean.ModelContactBankBean;
import com.meltara.quickpush.widge.view.siderbar.RxDataTool;

import java.util.List;

/**
 * 银行列表展示
 */
public class BankListAdapter extends BaseTurboAdapter<ModelContactBankBean, BaseViewHolder> {

    public BankListAdapter(Context mContext, List<ModelContactBankBean> mData) {
        super(mContext, mData);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The bean's type doubles as the view type. onCreateDefViewHolder and findPositionByLetter
        // both rely on 0 meaning a name row and 1 meaning a header.
        return getItem(position).type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets the name layout. Every other value, 1 or not, inflates the header
        // layout.
        if (viewType == 0) {
            return new BankHolder(inflateItemView(R.layout.item_wave_contact, parent));
        } else {
            return new BankTipHolder(inflateItemView(R.layout.item_pinned_header, parent));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelContactBankBean item) {
        if (holder instanceof BankHolder) {
            BankHolder bankHolder = (BankHolder) holder;
            bankHolder.nameView.setText(item.name);
            // The bean is stored as the view's tag, so code that only holds the view can read the
            // bean back.
            bankHolder.nameView.setTag(item);
        } else {
            // The header has no text field of its own. Its letter is recomputed from the name on
            // every bind.
            String tip = RxDataTool.getPYFirstLetter(item.name);
            BankTipHolder tipHolder = (BankTipHolder) holder;
            tipHolder.tipView.setText(tip);
        }
    }

    /**
     * Linear scan that returns the first type-1 row whose derived letter equals the argument
     * exactly, so case matters. If nothing matches, including a null letter, it returns -1. For
     * example, with data [header "A…", name, header "B…"] and letter "B", the result is 2.
     */
    public int findPositionByLetter(String letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).type == 1) {
                if (RxDataTool.getPYFirstLetter(getData().get(i).name).equals(letter)) {
                    return i;
                }
            }
        }
        return -1;
    }

    class BankTipHolder extends BaseViewHolder {
        TextView tipView;

        BankTipHolder(View itemView) {
            super(itemView);
            tipView = (TextView) findViewById(R.id.tv_bank_tip);
        }
    }

    public class BankHolder extends BaseViewHolder {
        TextView nameView;

        BankHolder(View itemView) {
            super(itemView);
            nameView = (TextView) findViewById(R.id.tv_contact_name);
        }
    }
}

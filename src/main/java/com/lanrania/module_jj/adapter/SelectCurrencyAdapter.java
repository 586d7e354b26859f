/*
 * Binds a list of CurrencyBean items into RecyclerView rows, each showing a check icon, flag
 * image, country text and currency text. The select flag on the beans is the only selection state:
 * selectOne writes it and getSelectPosition reads it back.
 */
package com.lanrania.module_jj.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrania.module_jj.R;
import com.lanrania.module_jj.bean.CurrencyBean;

import java.util.List;

public class SelectCurrencyAdapter extends BaseQuickAdapter<CurrencyBean,BaseViewHolder> {

    public SelectCurrencyAdapter(List<CurrencyBean> data) {
        super(R.layout.item_currency, data);
    }

    /**
     * Clears every flag first so that exactly one row is selected afterwards. A position outside
     * the list makes get throw.
     */
    public void selectOne(int position){
        for (int i=0;i<getData().size();i++){
            getData().get(i).setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged index, or -1 when no bean is flagged.
     */
    public int getSelectPosition(){
        for (int i=0;i<getData().size();i++){
           if (getData().get(i).isSelect()){
               return i;
           }
        }
        return -1;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CurrencyBean bean) {
        ImageView checkView = baseViewHolder.getView(R.id.iv_cb);
        checkView.setSelected(bean.isSelect());
        ImageView flagView = baseViewHolder.getView(R.id.iv_qz);
        flagView.setBackgroundResource(bean.getResId());
        baseViewHolder.setText(R.id.tv_county,bean.getCountryName());
        baseViewHolder.setText(R.id.tv_currency,bean.getCurrencyName());
    }
}

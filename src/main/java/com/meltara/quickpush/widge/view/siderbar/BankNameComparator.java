package com.meltara.quickpush.widge.view.siderbar;

import com.meltara.quickpush.ui.open.model.bean.ModelContactBankBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders bank rows by the initial of their name, A to Z and then "#", each letter's header row
 * (type 1) before its banks, and banks of one letter by name.
 */
public class BankNameComparator implements Comparator<ModelContactBankBean> {

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    @Override
    public int compare(ModelContactBankBean o1, ModelContactBankBean o2) {
        String letter1 = RxDataTool.getPYFirstLetter(o1.name);
        String letter2 = RxDataTool.getPYFirstLetter(o2.name);
        if (!letter1.equals(letter2)) {
            if (letter1.equals("#")) {
                return 1;
            }
            if (letter2.equals("#")) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        if (o1.type != o2.type) {
            return o1.type == 1 ? -1 : 1;
        }
        return collator.compare(o1.name == null ? "" : o1.name, o2.name == null ? "" : o2.name);
    }
}

/*
 * Formats the text of one EditText into digit groups separated by spaces while the user types.
 * beforeTextChanged counts the old spaces, and onTextChanged copies the new text into textBuffer.
 * afterTextChanged strips all spaces, reinserts them by the rule for inputType, moves the cursor
 * past any new separators and writes the text back. Writing back raises the three callbacks again,
 * and the needFormat toggle makes that nested pass do nothing.
 */
package com.meltara.quickpush.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardNumberFormatWatcher implements TextWatcher {
    private int lastLength = 0; //改变之前输入框中内容的长度
    private int currentLength = 0; //改变之后输入框中内容的长度
    private int spaceCount = 0; //内容中空格的数量
    private int cursorPosition = 0; //光标所在位置
    /**
     * Compared with the whole text length, spaces included. An edit that leaves the text longer
     * than this is not reformatted.
     */
    private int maxLength;
    private boolean moveCursorToEnd = false; //当需要重新设置文本时，光标是否需要移动到末尾
    private boolean needFormat = false; //是否需要增删空格
    /**
     * Working copy of the text. It is cleared before each change, refilled with the new text, then
     * stripped and respaced.
     */
    private StringBuffer textBuffer = new StringBuffer();
    private EditText editText; //绑定的编辑框
    private CharSequence separator = " "; //间隔字符
    /**
     * The default of 0 matches no case in insertSeparators, so until setInputType is called the
     * watcher only removes spaces.
     */
    private int inputType; //输入格式

    /**
     * 绑定编辑框，编辑框里将自动进行格式化
     *
     * @param editText 编辑框
     */

    public CardNumberFormatWatcher(EditText editText,int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        if (editText == null) {
            new NullPointerException("editText is null");
        }
        // Registering here means constructing the watcher is enough to attach it.
        this.editText.addTextChangedListener(this);
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //作用, 计算改变之前的空格, 计算出来需要+ 或者 - 是多少越
        lastLength = s.length();
        if (textBuffer.length() > 0) textBuffer.delete(0, textBuffer.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') spaceCount++;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*
         * 说明:
         * 如果当前输入的长度跟原来的长度一样,那我就不做处理
         * 如果当前长度大于maxLength,也不做处理
         * 反之,通过needFormat标志去执行增删空格
         * */
        currentLength = s.length();
        textBuffer.append(s.toString());
        // When applyText writes the formatted text back, this method runs again with needFormat
        // still true. The else branch then turns it off, so the nested afterTextChanged does
        // nothing and formatting cannot recurse.
        if (currentLength != lastLength && currentLength <= maxLength && needFormat == false) {
            needFormat = true; //文本内容改变时应进行格式化操作
        } else {
            needFormat = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (needFormat == true) {
            int spaceCursor = 0; //当前输入的文本中光标前空格的数量
            // Taken before spaces are rebuilt. It is moved forward below by the number of
            // separators added before it.
            cursorPosition = editText.getSelectionEnd();
            int spaceBefore = 0; //原文本中光标前空格的数量
            // Counts the spaces that stood before the cursor, so the number of digits before the
            // cursor can be found after respacing.
            for (int i = 0; i < cursorPosition && i < textBuffer.length(); i++) {
                if (textBuffer.charAt(i) == ' ') spaceBefore++;
            }
            // 去掉空格
            for (int i = 0; i < textBuffer.length(); ) {
                if (textBuffer.charAt(i) == ' ')
                    textBuffer.deleteCharAt(i);
                else
                    i++;
            }
            // 加空格
            for (int i = 0; i < textBuffer.length(); i++) {
                // The loop bound grows as spaces are inserted, so each inserted space is stepped
                // over. For example, with type 2, "123456789" becomes "1234 5678 9".
                spaceCursor = insertSeparators(i, spaceCursor);
            }
            // 重置文本
            String editContent = textBuffer.toString();
            // The cursor is only pushed forward when the separators before it grew. When spaces shrink
            // it keeps its raw position, clamped to the text length below.
            int newSpaceBefore = 0; //新文本中光标前空格的数量
            // Walks the new text until it passes as many digits as preceded the cursor. For
            // example, with type 2, typing a fifth digit gives "12345" with the cursor at 5 and
            // spaceBefore 0. The new text "1234 5" has one space before those 5 digits, so the
            // cursor moves to 6.
            for (int i = 0, digits = 0; i < editContent.length() && digits < cursorPosition - spaceBefore; i++) {
                if (editContent.charAt(i) == ' ') newSpaceBefore++;
                else digits++;
            }
            if (newSpaceBefore > spaceBefore) {
                cursorPosition += newSpaceBefore - spaceBefore;
            }
            if (spaceCursor > spaceCount) {
                spaceCount = spaceCursor;
            }
            // Clamps the cursor into the new text, so setSelection gets an index between 0 and the
            // text length.
            if (moveCursorToEnd) {
                cursorPosition = editContent.length();
                moveCursorToEnd = false;
            } else if (cursorPosition > editContent.length()) {
                cursorPosition = editContent.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            applyText(s, editContent);
            // Cleared after the nested callbacks from applyText have finished, so the next user
            // edit starts from false.
            needFormat = false;
        }
    }

    /**
     * 重置文本，使其显示格式化后的内容
     *
     * @param s             原文本内容
     * @param formattedText 格式化后的文本
     */
    private void applyText(Editable s, String formattedText) {
        // Type 3 replaces the content in place on the Editable and leaves the cursor unset. The
        // other types call setText and then setSelection, and any exception from the selection is
        // caught and printed.
        if (inputType == 3) {
            s.replace(0, s.length(), formattedText);
        } else {
            editText.setText(formattedText);
            try {
                editText.setSelection(cursorPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按格式插入空格
     * @param position 当前文本索引
     * @param spaceCursor 已插入的空格数量
     * @return 当前文本光标前空格数量
     */
    private int insertSeparators(int position, int spaceCursor) {
        // spaceCursor counts the spaces inserted so far, and each rule tests the position against
        // it. Types with no case here insert nothing.
        switch (inputType) {
            case 4: // 前6位一隔, 之后4位一隔
                // For example, "12345678901" becomes "123456 7890 1": one space after the sixth
                // digit, then after every four.
                if (position > 5 && (position % (6 + spaceCursor * 4)) == spaceCursor) {
                    textBuffer.insert(position, ' ');
                    spaceCursor++;
                }
                break;
            case 2: // 4位一隔
                // Inserts at positions 4, 9, 14 and so on, which is one space after every four
                // digits.
                if (position > 3 && (position % (4 + spaceCursor * 4))== spaceCursor) {
                    textBuffer.insert(position, ' ');
                    spaceCursor++;
                }
                break;
            case 1: // 3-4-4格式
                // For example, "13812345678" becomes "138 1234 5678". The first space goes at 3,
                // then (8-3)%4==1 puts the second at 8.
                if (position == 3 || (position > 7 && (position - 3)%(spaceCursor * 4) == spaceCursor)) {
                    textBuffer.insert(position, ' ');
                    spaceCursor++;
                }
                break;
        }
        return spaceCursor;
    }

    /**
     * 设置当前输入格式
     *
     * @param type 1: 3-4-4格式; 2: 4位一隔; 4: 前6位一隔, 之后4位一隔
     */
    public void setInputType(int type) {
        inputType = type;
    }

    /**
     * 设置字符间隔,默认为空格
     */
    public void setSeparator(CharSequence separator) {
        this.separator = separator;
    }

}

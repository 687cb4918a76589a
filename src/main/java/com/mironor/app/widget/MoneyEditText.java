/*
 * Restricts an EditText to money-style input. Every constructor attaches a MoneyTextWatcher. As
 * the text changes, the watcher removes a second decimal point and then cuts anything past two
 * decimal digits. Both fixes call setText on the same field, so the watcher runs again on its own
 * result. That nested pass finds one dot and at most two decimals and leaves the text alone.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MoneyEditText extends EditText {
    public MoneyEditText(Context context) {
        super(context);
        addMoneyWatcher();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addMoneyWatcher();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addMoneyWatcher();
    }

    private void addMoneyWatcher() {
        addTextChangedListener(new MoneyTextWatcher(this));
    }

    public static class MoneyTextWatcher implements TextWatcher {
        private EditText editText;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If a second '.' is present, the newly entered '.' is dropped (or the last '.' when
            // none was entered) and the cursor moves to where it was.
            if (editText.getText().toString().indexOf(".")>=0) {
                // Searches for a dot after the first one. Such a hit can never be at index 0, so a
                // result above 0 means a second dot exists.
                if (editText.getText().toString().indexOf(".", editText.getText().toString().indexOf(".")+1)>0) {
                    String text = editText.getText().toString();
                    int dot = text.indexOf(".", start);
                    // Prefers a dot inside the changed range from start to start+count. For
                    // example, typing '.' at the end of "1.5" gives start 3 and count 1, so the
                    // dot at 3 is removed and the cursor returns to 3.
                    if (dot < 0 || dot >= start + count) {
                        dot = text.lastIndexOf(".");
                    }
                    editText.setText(text.substring(0, dot) + text.substring(dot + 1));
                    editText.setSelection(dot);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // keep at most two digits after the decimal point
            String temp = s.toString();
            int posDot = temp.indexOf('.');
            // Only acts when the dot is not the first character. "1.234" has posDot 1 and length
            // 5, so the three-digit tail loses one digit, giving "1.23" with the cursor at the
            // end. A leading ".123" is left as is.
            if (posDot > 0 && temp.length() - posDot > 2)
            {
                String substring=temp.substring(posDot + 1);
                if(substring!=null&&substring.length()>2){
                    int lg=substring.length()-2;
                    editText.setText(temp.substring(0, temp.length()-lg));
                    editText.setSelection(editText.getText().length());
                }

            }
        }

    }

}

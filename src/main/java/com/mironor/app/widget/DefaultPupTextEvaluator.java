/*
 * Formats a progress fraction by appending a percent sign to its float text, so 0.5f becomes
 * "0.5%".
 */
package com.mironor.app.widget;

class DefaultPupTextEvaluator implements PupProgressBar.PupTextEvaluator {
    @Override
    public String evaluate(float fraction) {
        return fraction + "%";
    }
}

// Stand-in for the PageIndicatorView library's AnimationType (com.rd, not served).
package com.rd.animation;

/**
 * Only COLOR; the library has more.
 */
public enum AnimationType {
    COLOR
}

/*
 * Stand-in for vlayout's SingleLayoutHelper: one full-width item.
 */
package com.alibaba.android.vlayout.layout;

public class SingleLayoutHelper extends BaseLayoutHelper {
}

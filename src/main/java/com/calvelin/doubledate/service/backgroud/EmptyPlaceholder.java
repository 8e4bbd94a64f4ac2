package com.calvelin.doubledate.service.backgroud;

/** 空的占位类 */
class EmptyPlaceholder {
}

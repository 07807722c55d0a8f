package com.zenvevel.nativeframework.nativewrap;

/**
 * Interface represents logging class getter
 */
public interface NativeClassRetriever {
    /**
     * Provides logging class when error happens
     *
     * @return logging class
     */
    Class<?> onRetrieve();
}

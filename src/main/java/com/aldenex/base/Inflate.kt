package com.aldenex.base

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * A view binding's static inflate(inflater, parent, attachToParent), e.g. `XBinding::inflate`.
 */
typealias Inflate<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

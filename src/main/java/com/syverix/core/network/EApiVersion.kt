package com.syverix.core.network

/** The API versions are listed in tj.somon.somontj.model.EApiVersion. */
typealias EApiVersion = tj.somon.somontj.model.EApiVersion

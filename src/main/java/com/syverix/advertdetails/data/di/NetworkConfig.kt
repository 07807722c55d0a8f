package com.syverix.advertdetails.data.di

/**
 * Конфигурация API
 * @property baseUrl Базовый URL для запросов к API
 * @property serverAddress Адрес сервера
 */
data class NetworkConfig(
    val baseUrl: String,
    val serverAddress: String,
)

package com.galravan.extension.config_type.type

/**
 * 美颜模块，分tab
 */
// 一键美颜
const val beauty_module_type = 0

// 美妆
const val makeup_module_type = 1

/**
 * 风格模块，分tab
 */
// 风格
const val look_module_type = 2

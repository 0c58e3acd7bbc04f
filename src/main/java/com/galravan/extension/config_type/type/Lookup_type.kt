package com.galravan.extension.config_type.type

/**
 * 风格模块，分tab
 */
// 清新自然风格
const val lookup_clear = 6000

// 少年感风格
const val lookup_boy_hood = 6001

// 烧烤风格
const val lookup_barbecue = 6002

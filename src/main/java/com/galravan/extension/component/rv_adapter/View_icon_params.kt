/*
 * String constants naming background kinds (photo, icon) and shapes (rectangle, circle).
 */
package com.galravan.extension.component.rv_adapter

const val bg_type_photo = "photo"
//图标
const val bg_type_icon = "icon"

//矩形
const val shape_rect = "rect"
//圆形
const val shape_circle = "circle"

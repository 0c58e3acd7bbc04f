package com.mm.beauty.model2

/**
 * 美颜模型抽象
 */

abstract class ModelBase

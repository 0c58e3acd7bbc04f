/*
 * Extension functions that do add, subtract, multiply and divide on String, Double, Float and Int
 * by turning both operands into BigDecimal, computing there, and converting the result back to a
 * type chosen per overload. Double, Float and Int operands pass through toString() first, so a
 * value such as 0.1 becomes exactly 0.1 rather than its binary expansion. A String operand that is
 * not a decimal number, or a NaN or infinite floating operand, makes the BigDecimal constructor
 * throw NumberFormatException. The later helpers format values: they drop a zero fraction, fix a
 * scale with a caller-given rounding mode, or strip trailing zeros.
 */
package com.mirovia.chat.expose.wdget.popup.version

import java.math.BigDecimal

/**
 * 除运算默认精度
 */
private const val DEF_DIV_SCALE = 10

/**
 * 提供精确的加法运算。
 *
 * @param v 加数
 * @return 两个参数的和
 */
fun String.bigPlus(v: String): String {
    // The String result keeps the larger scale of the two operands, so "1.10".bigPlus("2") gives
    // "3.10", and very small results can come back in exponent form, such as "1E-7".
    val b1 = BigDecimal(this)
    val b2 = BigDecimal(v)
    return b1.add(b2).toString()
}

fun String.bigPlus(v: Double): String {
    val b1 = BigDecimal(this)
    // Converting through toString() uses the shortest decimal that round-trips, e.g. 0.1 becomes
    // "0.1" and adds exactly, whereas BigDecimal(0.1) would carry many extra binary digits.
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toString()
}

fun String.bigPlus(v: Float): String {
    val b1 = BigDecimal(this)
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toString()
}

fun String.bigPlus(v: Int): String {
    val b1 = BigDecimal(this)
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toString()
}

/**
 * 提供精确的加法运算。
 *
 * @param v 加数
 * @return 两个参数的和
 */
fun Double.bigPlus(v: String): Double {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v)
    // The exact sum is rounded to the nearest Double on return, so 0.1.bigPlus("0.2") yields 0.3
    // instead of 0.30000000000000004.
    return b1.add(b2).toDouble()
}

fun Double.bigPlus(v: Double): Double {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toDouble()
}

fun Double.bigPlus(v: Float): Double {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toDouble()
}

fun Double.bigPlus(v: Int): Double {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toDouble()
}

/**
 * 提供精确的加法运算。
 *
 * @param v 加数
 * @return 两个参数的和
 */
fun Float.bigPlus(v: String): String {
    // The Float-plus-String overload returns a String, unlike the other Float overloads, so the
    // exact decimal sum is kept without rounding to Float.
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v)
    return b1.add(b2).toString()
}

fun Float.bigPlus(v: Double): Float {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toFloat()
}

fun Float.bigPlus(v: Float): Float {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toFloat()
}

fun Float.bigPlus(v: Int): Float {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toFloat()
}

/**
 * 提供精确的加法运算。
 *
 * @param v 加数
 * @return 两个参数的和
 */
fun Int.bigPlus(v: String): String {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v)
    return b1.add(b2).toString()
}

fun Int.bigPlus(v: Double): Double {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toDouble()
}

fun Int.bigPlus(v: Float): Float {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    return b1.add(b2).toFloat()
}

fun Int.bigPlus(v: Int): Int {
    val b1 = BigDecimal(this.toString())
    val b2 = BigDecimal(v.toString())
    // toInt() drops any fraction and keeps only the low 32 bits, so Int.MAX_VALUE.bigPlus(1) wraps
    // to Int.MIN_VALUE instead of throwing.
    return b1.add(b2).toInt()
}

//===============================================================

/**
 * 提供精确的减法运算。
 *
 * @param v 减数
 * @return 两个参数的差
 */
fun String.bigSub(v: String): String {
    // Subtraction also keeps the larger scale, so "5.00".bigSub("1") gives "4.00".
    return BigDecimal(this).subtract(BigDecimal(v)).toString()
}

fun String.bigSub(v: Double): String {
    return BigDecimal(this).subtract(BigDecimal(v.toString())).toString()
}

fun String.bigSub(v: Float): String {
    return BigDecimal(this).subtract(BigDecimal(v.toString())).toString()
}

fun String.bigSub(v: Int): String {
    return BigDecimal(this).subtract(BigDecimal(v.toString())).toString()
}

/**
 * 提供精确的减法运算。
 *
 * @param v 减数
 * @return 两个参数的差
 */
fun Double.bigSub(v: String): Double {
    // The difference is exact in BigDecimal and rounded to Double only once, so 1.0.bigSub("0.9")
    // gives 0.1.
    return BigDecimal(this.toString()).subtract(BigDecimal(v)).toDouble()
}

fun Double.bigSub(v: Double): Double {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toDouble()
}

fun Double.bigSub(v: Float): Double {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toDouble()
}

fun Double.bigSub(v: Int): Double {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toDouble()
}

/**
 * 提供精确的减法运算。
 *
 * @param v 减数
 * @return 两个参数的差
 */
fun Float.bigSub(v: String): String {
    return BigDecimal(this.toString()).subtract(BigDecimal(v)).toString()
}

fun Float.bigSub(v: Double): Double {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toDouble()
}

fun Float.bigSub(v: Float): Float {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toFloat()
}

fun Float.bigSub(v: Int): Float {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toFloat()
}

/**
 * 提供精确的减法运算。
 *
 * @param v 减数
 * @return 两个参数的差
 */
fun Int.bigSub(v: String): String {
    // Calling toString() on a String here returns the same text, so this behaves like the other
    // String-operand overloads.
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toString()
}

fun Int.bigSub(v: Double): Double {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toDouble()
}

fun Int.bigSub(v: Float): Float {
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toFloat()
}

fun Int.bigSub(v: Int): Int {
    // As with addition, a result outside the Int range wraps through toInt() rather than raising
    // an error.
    return BigDecimal(this.toString()).subtract(BigDecimal(v.toString())).toInt()
}

//===============================================================

/**
 * 提供精确的乘法运算。
 *
 * @param v 乘数
 * @return 两个参数的积
 */
fun String.bigMul(v: String): String {
    // The product's scale is the sum of both scales, so "1.5".bigMul("2.0") gives "3.00"; apply
    // bigNoZeros to get "3".
    return BigDecimal(this).multiply(BigDecimal(v)).toString()
}

fun String.bigMul(v: Double): String {
    return BigDecimal(this).multiply(BigDecimal(v.toString())).toString()
}

fun String.bigMul(v: Float): String {
    return BigDecimal(this).multiply(BigDecimal(v.toString())).toString()
}

fun String.bigMul(v: Int): String {
    return BigDecimal(this).multiply(BigDecimal(v.toString())).toString()
}

/**
 * 提供精确的乘法运算。
 *
 * @param v 乘数
 * @return 两个参数的积
 */
fun Double.bigMul(v: String): Double {
    // The product is exact before the single rounding to Double, e.g. 1.1.bigMul("3") gives 3.3.
    return BigDecimal(this.toString()).multiply(BigDecimal(v)).toDouble()
}

fun Double.bigMul(v: Double): Double {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toDouble()
}

fun Double.bigMul(v: Float): Double {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toDouble()
}

fun Double.bigMul(v: Int): Double {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toDouble()
}

/**
 * 提供精确的乘法运算。
 *
 * @param v 乘数
 * @return 两个参数的积
 */
fun Float.bigMul(v: String): String {
    return BigDecimal(this.toString()).multiply(BigDecimal(v)).toString()
}

fun Float.bigMul(v: Double): Double {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toDouble()
}

fun Float.bigMul(v: Float): Float {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toFloat()
}

fun Float.bigMul(v: Int): Float {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toFloat()
}

/**
 * 提供精确的乘法运算。
 *
 * @param v 乘数
 * @return 两个参数的积
 */
fun Int.bigMul(v: String): String {
    return BigDecimal(this.toString()).multiply(BigDecimal(v)).toString()
}

fun Int.bigMul(v: Double): Double {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toDouble()
}

fun Int.bigMul(v: Float): Float {
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toFloat()
}

fun Int.bigMul(v: Int): Int {
    // Overflow is not detected: 65536.bigMul(65536) is 4294967296 in BigDecimal, whose low 32 bits
    // make toInt() return 0.
    return BigDecimal(this.toString()).multiply(BigDecimal(v.toString())).toInt()
}

//===============================================================

/**
 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由keep参数指定精度，以后的数字四舍五入。
 *
 * @param v 除数
 * @param keep 表示需要精确到小数点以后几位。
 * @return 两个参数的商
 */
fun String.bigDiv(v: String, keep: Int): String {
    // The quotient is fixed at keep digits after the point with half-up rounding, so
    // "2".bigDiv("3", 2) gives "0.67" and "10".bigDiv("4", 0) gives "3"; a zero divisor throws
    // ArithmeticException.
    return BigDecimal(this).divide(BigDecimal(v), keep, BigDecimal.ROUND_HALF_UP).toString()
}

fun String.bigDiv(v: Double, keep: Int): String {
    return BigDecimal(this).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toString()
}

fun String.bigDiv(v: Float, keep: Int): String {
    return BigDecimal(this).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toString()
}

fun String.bigDiv(v: Int, keep: Int): String {
    return BigDecimal(this).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toString()
}

/**
 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由keep参数指定精度，以后的数字四舍五入。
 *
 * @param v 除数
 * @param keep 表示需要精确到小数点以后几位。
 * @return 两个参数的商
 */
fun Double.bigDiv(v: String, keep: Int): Double {
    // Rounding happens twice: first to keep decimals in BigDecimal, then to the nearest Double,
    // e.g. 1.0.bigDiv("3", 4) gives 0.3333.
    return BigDecimal(this.toString()).divide(BigDecimal(v), keep, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Double.bigDiv(v: Double, keep: Int): Double {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Double.bigDiv(v: Float, keep: Int): Double {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Double.bigDiv(v: Int, keep: Int): Double {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由keep参数指定精度，以后的数字四舍五入。
 *
 * @param v 除数
 * @param keep 表示需要精确到小数点以后几位。
 * @return 两个参数的商
 */
fun Float.bigDiv(v: String, keep: Int): String {
    return BigDecimal(this.toString()).divide(BigDecimal(v), keep, BigDecimal.ROUND_HALF_UP).toString()
}

fun Float.bigDiv(v: Double, keep: Int): Double {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Float.bigDiv(v: Float, keep: Int): Float {
    // The keep-digit quotient is narrowed to Float, so 1f.bigDiv(3f, 6) yields the Float nearest
    // 0.333333.
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toFloat()
}

fun Float.bigDiv(v: Int, keep: Int): Float {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toFloat()
}

/**
 * 提供（相对）精确的除法运算，当发生除不尽的情况时，由keep参数指定精度，以后的数字四舍五入。
 *
 * @param v 除数
 * @param keep 表示需要精确到小数点以后几位。
 * @return 两个参数的商
 */
fun Int.bigDiv(v: String, keep: Int): String {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toString()
}

fun Int.bigDiv(v: Double, keep: Int): Double {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun Int.bigDiv(v: Float, keep: Int): Float {
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toFloat()
}

fun Int.bigDiv(v: Int, keep: Int): Int {
    // Any decimals asked for by keep are discarded by toInt(), which truncates: 7.bigDiv(2, 1) is
    // 3.5 in BigDecimal but returns 3, and a negative quotient is truncated toward zero.
    return BigDecimal(this.toString()).divide(BigDecimal(v.toString()), keep, BigDecimal.ROUND_HALF_UP).toInt()
}

/**
 * 类型转化
 * ############## ############## ############## ############## ##############
 */

fun String.bigIntOrDouble(): String {
    // A value whose Double equals its Int truncation is printed as a whole number, so "3.0" gives
    // "3" and "3.5" gives "3.5"; values beyond the Int range are clamped by toInt(), fail the
    // check and come back in Double form such as "1.0E10".
    return if (this.toDouble().toInt().toDouble() == this.toDouble()) this.toDouble().toInt().toString() else this.toDouble().toString()
}

fun String.bigIntOrFloat(): String {
    return if (this.toFloat().toInt().toFloat() == this.toFloat()) this.toFloat().toInt().toString() else this.toFloat().toString()
}

fun Double.bigIntOrDouble(): String {
    // NaN converts to 0 by toInt(), which is not equal to NaN, so the result is "NaN"; -0.0 equals
    // 0 and prints as "0".
    return if (this.toInt().toDouble() == this) this.toInt().toString() else this.toString()
}

fun Float.bigIntOrFloat(): String {
    return if (this.toInt().toFloat() == this) this.toInt().toString() else this.toString()
}

fun String.bigIntOrDouble(keep: Int, roundingMode: Int): String {
    // Whole values print without a fraction; otherwise the text goes through bigKeepDec, so
    // "2.345" with keep 2 and BigDecimal.ROUND_HALF_UP gives "2.35" while "2.0" gives "2".
    return if (this.toDouble().toInt().toDouble() == this.toDouble()) this.toDouble().toInt().toString() else this.bigKeepDec(keep, roundingMode)
}

fun Double.bigIntOrDouble(keep: Int, roundingMode: Int): String {
    return if (this.toInt().toDouble() == this) this.toInt().toString() else this.bigKeepDec(keep, roundingMode)
}

fun Float.bigIntOrFloat(keep: Int, roundingMode: Int): String {
    return if (this.toInt().toFloat() == this) this.toInt().toString() else this.bigKeepDec(keep, roundingMode)
}

fun String.bigKeepDec(keep: Int, roundingMode: Int): String {
    // setScale pads as well as rounds, so "2.5" with keep 2 gives "2.50"; an unknown roundingMode
    // throws IllegalArgumentException, and ROUND_UNNECESSARY throws ArithmeticException when
    // digits would be lost.
    return BigDecimal(this).setScale(keep, roundingMode).toString()
}

fun Double.bigKeepDec(keep: Int, roundingMode: Int): String {
    // Going through toString() applies the decimal rounding to the shortest textual form of the
    // Double rather than to its exact binary value.
    return this.toString().bigKeepDec(keep, roundingMode)
}

fun Float.bigKeepDec(keep: Int, roundingMode: Int): String {
    return this.toString().bigKeepDec(keep, roundingMode)
}

/**
 * @description 去除字符串中无效的尾部0 （若字符串为整数，转后存在.0,去除）
 */
fun String.bigNoZeros(): String {
    // stripTrailingZeros alone would turn "100" into 1E+2, so toPlainString is used to print it as
    // "100"; "1.500" becomes "1.5" and "2.0" becomes "2".
    return BigDecimal(this).stripTrailingZeros().toPlainString()
}

/*
 * Extension functions for add, subtract, multiply, divide and rounding that route String, Double,
 * Float and Int values through BigDecimal. Each number is turned into BigDecimal from its decimal
 * text, so the arithmetic works on the printed digits rather than on the binary floating-point
 * value. Most results come back as the receiver's type, and String receivers return BigDecimal
 * text. The bigIntOrDouble and bigIntOrFloat helpers print whole numbers without a fraction and
 * otherwise fall back to toString or to bigKeepDec.
 */
package com.mirovia.chat.commonsdk.utils

import java.math.BigDecimal

/**
 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
 */
private const val DEF_DIV_SCALE = 10

/**
 * Both strings are parsed exactly, so "0.1".bigPlus("0.2") gives "0.3". Text that is not a number
 * throws NumberFormatException.
 */
fun String.bigPlus(v: String) = BigDecimal(this).add(BigDecimal(v)).toString()

/**
 * "$v" uses the Double's shortest decimal form. NaN or an infinite value prints as text that
 * BigDecimal rejects with NumberFormatException.
 */
fun String.bigPlus(v: Double) = BigDecimal(this).add(BigDecimal("$v")).toString()

fun String.bigPlus(v: Float) = BigDecimal(this).add(BigDecimal("$v")).toString()

fun String.bigPlus(v: Int) = BigDecimal(this).add(BigDecimal("$v")).toString()

/**
 * Converting through text avoids binary rounding: 0.1.bigPlus(0.2) returns 0.3, while plain 0.1 +
 * 0.2 gives 0.30000000000000004.
 */
fun Double.bigPlus(v: String) = BigDecimal("$this").add(BigDecimal(v)).toDouble()

fun Double.bigPlus(v: Double) = BigDecimal("$this").add(BigDecimal("$v")).toDouble()

/**
 * The Float goes in by its text, so 1.0.bigPlus(0.1f) gives 1.1 rather than the 1.100000001490116
 * that widening 0.1f to Double would produce.
 */
fun Double.bigPlus(v: Float) = BigDecimal("$this").add(BigDecimal("$v")).toDouble()

fun Double.bigPlus(v: Int) = BigDecimal("$this").add(BigDecimal("$v")).toDouble()

fun Float.bigPlus(v: String) = BigDecimal("$this").add(BigDecimal(v)).toString()

fun Float.bigPlus(v: Double) = BigDecimal("$this").add(BigDecimal("$v")).toFloat()

fun Float.bigPlus(v: Float) = BigDecimal("$this").add(BigDecimal("$v")).toFloat()

fun Float.bigPlus(v: Int) = BigDecimal("$this").add(BigDecimal("$v")).toFloat()

fun Int.bigPlus(v: String) = BigDecimal("$this").add(BigDecimal(v)).toString()

fun Int.bigPlus(v: Double) = BigDecimal("$this").add(BigDecimal("$v")).toDouble()

fun Int.bigPlus(v: Float) = BigDecimal("$this").add(BigDecimal("$v")).toFloat()

/**
 * BigDecimal.toInt keeps only the low 32 bits, so Int.MAX_VALUE.bigPlus(1) returns -2147483648.
 */
fun Int.bigPlus(v: Int) = BigDecimal("$this").add(BigDecimal("$v")).toInt()

/**
 * The result's scale is the larger of the two scales, so "5.00".bigSub("2") gives "3.00".
 */
fun String.bigSub(v: String) = (BigDecimal(this)
    .subtract(BigDecimal(v))).toString()

fun String.bigSub(v: Double) = (BigDecimal(this)
    .subtract(BigDecimal("$v"))).toString()

fun String.bigSub(v: Float) = (BigDecimal(this)
    .subtract(BigDecimal("$v"))).toString()

fun String.bigSub(v: Int) = (BigDecimal(this)
    .subtract(BigDecimal("$v"))).toString()

fun Double.bigSub(v: String) = (BigDecimal("$this")
    .subtract(BigDecimal(v))).toDouble()

fun Double.bigSub(v: Double) = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toDouble()

fun Double.bigSub(v: Float) = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toDouble()

fun Double.bigSub(v: Int) = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toDouble()

fun Float.bigSub(v: String)  = (BigDecimal("$this")
    .subtract(BigDecimal(v))).toString()

fun Float.bigSub(v: Double)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toDouble()

fun Float.bigSub(v: Float)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toFloat()

fun Float.bigSub(v: Int)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toFloat()

fun Int.bigSub(v: String)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toString()

fun Int.bigSub(v: Double)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toDouble()

fun Int.bigSub(v: Float)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toFloat()

fun Int.bigSub(v: Int)  = (BigDecimal("$this")
    .subtract(BigDecimal("$v"))).toInt()

/**
 * The result's scale is the sum of the two scales, so "1.5".bigMul("2.0") gives "3.00".
 */
fun String.bigMul(v: String) = (BigDecimal(this)
    .multiply(BigDecimal(v))).toString()

fun String.bigMul(v: Double) = (BigDecimal(this)
    .multiply(BigDecimal("$v"))).toString()

fun String.bigMul(v: Float) = (BigDecimal(this)
    .multiply(BigDecimal("$v"))).toString()

fun String.bigMul(v: Int) = (BigDecimal(this)
    .multiply(BigDecimal("$v"))).toString()

/**
 * 1.1.bigMul(3) returns exactly 3.3, while 1.1 * 3 in Double gives 3.3000000000000003.
 */
fun Double.bigMul(v: String) = (BigDecimal("$this")
    .multiply(BigDecimal(v))).toDouble()

fun Double.bigMul(v: Double) = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toDouble()

fun Double.bigMul(v: Float) = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toDouble()

fun Double.bigMul(v: Int) = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toDouble()

fun Float.bigMul(v: String)  = (BigDecimal("$this")
    .multiply(BigDecimal(v))).toString()

fun Float.bigMul(v: Double)  = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toDouble()

fun Float.bigMul(v: Float)  = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toFloat()

fun Float.bigMul(v: Int)  = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toFloat()

fun Int.bigMul(v: String)  = (BigDecimal("$this")
    .multiply(BigDecimal(v))).toString()

fun Int.bigMul(v: Double)  = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toDouble()

fun Int.bigMul(v: Float)  = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toFloat()

/**
 * The product is narrowed with toInt, so a product beyond the Int range wraps instead of throwing.
 */
fun Int.bigMul(v: Int)  = (BigDecimal("$this")
    .multiply(BigDecimal("$v"))).toInt()

/**
 * The quotient is rounded half-up to keep fraction digits, which default to 10: "1".bigDiv("3")
 * gives "0.3333333333" and "2".bigDiv("3", 2) gives "0.67". A zero divisor throws
 * ArithmeticException. BigDecimal.toString switches to exponent form for very small scaled values,
 * so "0".bigDiv("5") gives "0E-10".
 */
fun String.bigDiv(v: String,keep: Int = DEF_DIV_SCALE) = BigDecimal(this)
    .divide(BigDecimal(v), keep, BigDecimal.ROUND_HALF_UP).toString()

fun String.bigDiv(v: Double,keep: Int = DEF_DIV_SCALE) = BigDecimal(this)
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toString()

fun String.bigDiv(v: Float,keep: Int = DEF_DIV_SCALE) = BigDecimal(this)
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toString()

fun String.bigDiv(v: Int,keep: Int = DEF_DIV_SCALE) = BigDecimal(this)
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toString()

fun Double.bigDiv(v: String,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal(v), keep, BigDecimal.ROUND_HALF_UP).toDouble()

fun Double.bigDiv(v: Double,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toDouble()

fun Double.bigDiv(v: Float,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toDouble()

fun Double.bigDiv(v: Int,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toDouble()

fun Float.bigDiv(v: String,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal(v), keep, BigDecimal.ROUND_HALF_UP).toString()

fun Float.bigDiv(v: Double,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toDouble()

fun Float.bigDiv(v: Float,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toFloat()

fun Float.bigDiv(v: Int,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toFloat()

fun Int.bigDiv(v: String,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toString()

fun Int.bigDiv(v: Double,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toDouble()

fun Int.bigDiv(v: Float,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toFloat()

/**
 * The result is rounded to keep places first and then truncated by toInt. With the default,
 * 7.bigDiv(2) gives 3.5000000000 and then 3. With keep 0, 5.bigDiv(3, 0) rounds 1.67 to 2.
 */
fun Int.bigDiv(v: Int,keep: Int = DEF_DIV_SCALE) = BigDecimal("$this")
    .divide(BigDecimal("$v"), keep, BigDecimal.ROUND_HALF_UP).toInt()

/**
 * The Int round trip decides whether the value is whole: "3.0" gives "3" and "2.5" gives "2.5".
 * Double.toInt clamps to the Int range, so "1e10" fails the test and prints "1.0E10".
 */
fun String.bigIntOrDouble(): String =
    if (toDouble().toInt().toDouble() == toDouble()) toDouble().toInt().toString()
    else toDouble().toString()

/**
 * Parsing as Float can change digits beyond Float precision before printing, for example
 * "16777217" prints as "1.6777216E7".
 */
fun String.bigIntOrFloat(): String =
    if (toFloat().toInt().toFloat()== toFloat()) toFloat().toInt().toString()
    else toFloat().toString()

/**
 * NaN.toInt() is 0, and 0.0 never equals NaN, so NaN prints as "NaN".
 */
fun Double.bigIntOrDouble(): String =
    if (toInt().toDouble() == this) toInt().toString() else toString()

fun Float.bigIntOrFloat(): String =
    if (toInt().toFloat() == this) toInt().toString() else toString()

/**
 * roundingMode is one of the integer BigDecimal.ROUND_* constants. Non-whole values are rounded
 * from the original text: "2.345".bigIntOrDouble(2, BigDecimal.ROUND_HALF_UP) gives "2.35". Whole
 * values ignore keep, so "4.00" gives "4".
 */
fun String.bigIntOrDouble(keep: Int, roundingMode: Int): String =
    if (toDouble().toInt().toDouble() == toDouble()) toDouble().toInt().toString()
    else bigKeepDec(keep,roundingMode)

/**
 * The Double goes through toString, so 2.345 becomes the text "2.345" and rounds half-up to "2.35"
 * with keep 2.
 */
fun Double.bigIntOrDouble(keep: Int, roundingMode: Int): String =
    if (toInt().toDouble() == this) toInt().toString()
    else bigKeepDec(keep,roundingMode)

fun Float.bigIntOrFloat(keep: Int, roundingMode: Int): String =
    if (toInt().toFloat() == this) toInt().toString()
    else bigKeepDec(keep,roundingMode)

/**
 * setScale pads or rounds to keep fraction digits: "1.5" with keep 3 gives "1.500".
 * ROUND_UNNECESSARY throws ArithmeticException when digits would be dropped.
 */
fun String.bigKeepDec(keep: Int,roundingMode: Int) = BigDecimal(this)
    .setScale(keep, roundingMode).toString()

/**
 * Double.toString can produce exponent text such as "1.0E-5". BigDecimal parses it, and with keep
 * 2 the result is "0.00".
 */
fun Double.bigKeepDec(keep: Int,roundingMode: Int) = toString().bigKeepDec(keep, roundingMode)

fun Float.bigKeepDec(keep: Int,roundingMode: Int) = toString().bigKeepDec(keep, roundingMode)

/**
 * stripTrailingZeros alone turns "100.00" into 1E+2, so toPlainString is needed to print "100".
 * Likewise "1.50" becomes "1.5".
 */
fun bigNoZeros(value: String) = BigDecimal(value).stripTrailingZeros().toPlainString()

/*
 * Declares an empty class with no fields, so its instances carry no data.
 */
package com.quabelio.qckj.bean

class GoBagWithdrawalMoney {}

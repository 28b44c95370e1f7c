package com.quabelio.qckj.bean

/** Asks the page to open its withdrawal screen. */
class GoWithdrawMoney

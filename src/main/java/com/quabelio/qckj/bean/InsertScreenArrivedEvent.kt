/*
 * Wraps one nullable JSON string, set at construction and never reassigned.
 */
package com.quabelio.qckj.bean

class InsertScreenArrivedEvent (val json:String?){
}

/*
 * Defines the two-way conversion between a user object of type T and its stored string form.
 */
package com.quabelio.qckj.user.serializer

/** Turns a user into the text that is stored, and back. */
abstract class AbstractSerializer<T> {
    abstract fun serialize(user: T): String?

    abstract fun deserializeUser(data: String, userClass: Class<T>): T
}

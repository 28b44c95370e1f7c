/*
 * Describes a JSON response that holds a list of topics, each a question with four answer texts,
 * levels, order, status and timing fields. Gson fills each property from the key named in its
 * SerializedName annotation, so the Kotlin names can differ from the JSON keys. The key
 * white_answer is read as an Int on the outer object and as a String on each topic.
 */
package com.quabelio.qckj.bean

import com.google.gson.annotations.SerializedName

data class TopicsBean(
    @SerializedName("list")
    var list: List<TopicBean>?,
    @SerializedName("white_answer")
    var whiteAnswer: Int = 0
) {
    /**
     * Every field but isWhite is nullable, so a key missing from the JSON leaves null. isWhite is
     * a non-null Int and reads as 0 when its key is absent.
     */
    data class TopicBean(
        @SerializedName("answer_a")
        var answerA: String?,
        @SerializedName("answer_b")
        var answerB: String?,
        @SerializedName("answer_c")
        var answerC: String?,
        @SerializedName("answer_d")
        var answerD: String?,
        @SerializedName("create_at")
        var createAt: String?,
        @SerializedName("current_level")
        var currentLevel: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("is_white")
        var isWhite: Int = 0,
        @SerializedName("next_level")
        var nextLevel: String?,
        @SerializedName("question_id")
        var questionId: String?,
        @SerializedName("sort")
        var sort: Int?,
        @SerializedName("status")
        var status: Int?,
        @SerializedName("topic_content")
        var topicContent: String?,
        @SerializedName("topic_level")
        var topicLevel: String?,
        @SerializedName("topic_times")
        var topicTimes: Int?,
        @SerializedName("type")
        var type: Int?,
        @SerializedName("white_answer")
        var whiteAnswer: String?
    )
}

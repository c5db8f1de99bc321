/*
 * Points to a poem by id and title; only author may be null.
 */
package app.poetry.model

data class PoemHeartPoemRef(val poemId: String, val title: String, val author: String?)

/*
 * Declares an empty marker interface that has no members.
 */
package app.media.model

interface Tag

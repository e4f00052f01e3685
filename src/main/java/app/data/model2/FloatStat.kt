/*
 * Dated min, max and avg statistics for Float values.
 */
package app.data.model2

class FloatStat : Stats<Float>()

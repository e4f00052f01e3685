/*
 * Specialises Stats to Float, which gives dated min, max and avg values.
 */
package app.data.model2

class PrecipStat : Stats<Float>()

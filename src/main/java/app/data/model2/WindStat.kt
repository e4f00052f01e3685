/*
 * Dated min, max and avg statistics whose values are Wind objects.
 */
package app.data.model2

class WindStat : Stats<Wind>()

/*
 * Dated min, max and avg statistics that hold AqiValues from AirQualityDetail.
 */
package app.data.model2

class AqiStat : Stats<AirQualityDetail.AqiValues>()

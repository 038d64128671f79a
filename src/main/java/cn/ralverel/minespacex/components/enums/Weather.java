/*
 * Weather choices, each with a display string resource and a numeric id. getById maps an id back
 * to its constant.
 */
package cn.ralverel.minespacex.components.enums;

import cn.ralverel.minespacex.R;

public enum Weather {
    /**
     * Unselected takes id -1, and the real conditions run 0 to 16 in declaration order.
     */
    Unselected(R.string.enum_unselected_weather, -1),
    Sunny(R.string.enum_weather_sunny, 0),
    Cloudy(R.string.enum_weather_cloudy, 1),
    DarkSky(R.string.enum_weather_darksky, 2),
    LightRain(R.string.enum_weather_lightrain, 3),
    ModerateRain(R.string.enum_weather_moderaterain, 4),
    HeavyRain(R.string.enum_weather_heavyrain, 5),
    LightningStorm(R.string.enum_weather_lightningstorm, 6),
    LightSnow(R.string.enum_weather_lightsnow, 7),
    RainSnow(R.string.enum_weather_rainsnow, 8),
    ModerateSnow(R.string.enum_weather_moderatesnow, 9),
    HeavySnow(R.string.enum_weather_heavysnow, 10),
    Foggy(R.string.enum_weather_foggy, 11),
    Typhoon(R.string.enum_weather_typhoon, 12),
    Smog(R.string.enum_weather_smog, 13),
    SandStorm(R.string.enum_weather_sandstorm, 14),
    Tornado(R.string.enum_weather_tornado, 15),
    Hail(R.string.enum_weather_hail, 16);

    public int nameStringId;
    public int id;

    Weather(int nameStringId, int id) {
        this.nameStringId = nameStringId;
        this.id = id;
    }

    /**
     * Returns the first constant whose id matches, or null for ids outside -1 to 16. For example,
     * getById(3) gives LightRain and getById(17) gives null.
     */
    public static Weather getById(int id) {
        for (Weather weather : Weather.values()) {
            if (weather.id == id) {
                return weather;
            }
        }
        return null;
    }
}

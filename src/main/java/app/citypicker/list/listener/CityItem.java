package app.citypicker.list.listener;

import app.city.model.City;

/** Told when a city of the list is clicked. */
public interface CityItem {
    void selectCity(City city);
}

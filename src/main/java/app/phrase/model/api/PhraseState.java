package app.phrase.model.api;

import app.layout.model.Metrics;
import app.layout.model.TimedPoint;

/** The phrase game's saved counts: today's metrics (next) and the answered point (current). */
public interface PhraseState {
    TimedPoint getCurrent();

    Metrics getNext();

    void setCurrent(TimedPoint point);

    void setNext(Metrics metrics);

    void reset();
}

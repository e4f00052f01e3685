package app.dp.element;

/**
 * 標記接口，用來標記實施MVP的View
 */
public interface PresenterMarker {
}

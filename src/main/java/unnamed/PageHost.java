package unnamed;

/** Holds the page's controller, while there is one, and whether it has been initialized. */
public class PageHost {
    public PageController controller;
    public boolean initialized;

    public PageHost(PageController controller) {
        this.controller = controller;
    }
}

package gf;

/**
 * The module system's hub: one instance, holding the current result that the module system sets.
 */
public final class ModuleHub {

    private static final ModuleHub INSTANCE = new ModuleHub();
    private volatile Object result;

    public static ModuleHub getInstance() {
        return INSTANCE;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}

/*
 * Creates one element per call according to the TypeSpec's kind, and appends it to that spec's
 * instances list before returning it. Kind 0 wraps the argument string in a NamedSpec. Kind 1
 * calls the spec type's declared three-String constructor with the first three entries of a String
 * array. Any other kind calls a declared one-String constructor, and falls back to a String and
 * ArraySpec array constructor given an empty array. Reflection failures are rethrown as
 * RuntimeException.
 */
package app.geo;

import java.lang.reflect.Constructor;
import java.util.function.Supplier;

import app.objects.GeoObject;
import app.objects.GeoPart;
import app.spec.ArraySpec;
import app.spec.NamedSpec;
import app.spec.TypeSpec;

public final class ObjectSupplier implements Supplier {

    public final TypeSpec factory;
    public final Object argument;

    public ObjectSupplier(TypeSpec factory, Object argument) {
        this.factory = factory;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        TypeSpec factory = this.factory;
        Object element;

        switch (factory.kind) {
            case 0:
                element = new NamedSpec((String) this.argument);
                break;

            case 1:
                Object[] parameters = new Object[3];
                String[] args = (String[]) this.argument;
                try {
                    Constructor constructor = factory.type.getDeclaredConstructor(
                            String.class,
                            String.class,
                            String.class
                    );
                    // setAccessible lets non-public constructors be called.
                    constructor.setAccessible(true);

                    // The argument array needs at least three entries; a shorter one throws
                    // ArrayIndexOutOfBoundsException, which the catch below also wraps.
                    parameters[0] = args[0];
                    parameters[1] = args[1];
                    parameters[2] = args[2];
                    element = (GeoObject) constructor.newInstance(parameters);

                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;

            default:
                Object[] parameters1 = new Object[1];
                // text keeps the same string for the fallback constructor.
                String text = (String) (parameters1[0] = (String) this.argument);
                try {
                    Constructor c1 = factory.type.getDeclaredConstructor(
                            String.class
                    );
                    c1.setAccessible(true);
                    element = (GeoPart) c1.newInstance(parameters1);

                } catch (Exception e) {
                    // Fall back to the constructor that also takes an array
                    try {
                        // Any failure of the first attempt triggers this fallback, including an
                        // exception thrown inside the constructor; if the fallback fails too, only
                        // its own exception is rethrown.
                        Constructor c2 = factory.type.getDeclaredConstructor(
                                String.class,
                                ArraySpec[].class
                        );
                        c2.setAccessible(true);
                        ArraySpec[] children = new ArraySpec[0];
                        element = (GeoPart) c2.newInstance(
                                text,
                                children
                        );

                    } catch (Exception e1) {
                        throw new RuntimeException(e1);
                    }
                }
                break;
        }
        // Only elements that were created get recorded, since every failure path throws before
        // this point.
        factory.instances.add(element);
        return element;
    }
}

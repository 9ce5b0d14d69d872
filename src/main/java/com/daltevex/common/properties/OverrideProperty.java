package com.daltevex.common.properties;

/**
 * A property that follows a default property until its override flag is set; from then on it
 * follows its own override property, made by createOverrideProperty the first time it is needed.
 * Listeners hear the changes of whichever property is followed, and of the flag.
 */
public abstract class OverrideProperty<T> extends AbstractMutableProperty<T> {

    protected final MutableProperty<Boolean> overrideDefaults;

    protected final MutableProperty<T> defaultProperty;

    private MutableProperty<T> overrideProperty;

    public OverrideProperty(MutableProperty<Boolean> overrideDefaults, MutableProperty<T> defaultProperty) {
        this.overrideDefaults = overrideDefaults;
        this.defaultProperty = defaultProperty;
        overrideDefaults.addPropertyListener(new PropertyListener() {
            @Override
            public void propertyChanged(PropertyEvent event) {
                // The flag changes which value is read, so listeners get the value now followed;
                // the old value is given as null.
                notifyPropertyChanged(new PropertyEvent(null, getValue()));
            }
        });
        defaultProperty.addPropertyListener(new PropertyListener() {
            @Override
            public void propertyChanged(PropertyEvent event) {
                // Default changes stay silent while overridden, because getValue returns the
                // override then.
                if (!isOverridden()) {
                    notifyPropertyChanged(event);
                }
            }
        });
    }

    protected abstract MutableProperty<T> createOverrideProperty();

    /**
     * Registers a child property: its changes reach this property's listeners while it is followed.
     */
    protected <P extends MutableProperty<T>> P addProperty(final P property) {
        property.addPropertyListener(new PropertyListener() {
            @Override
            public void propertyChanged(PropertyEvent event) {
                // Only the child that is now the override reaches listeners. An override not
                // passed through addProperty fires nothing to them.
                if (isOverridden() && overrideProperty == property) {
                    notifyPropertyChanged(event);
                }
            }
        });
        return property;
    }

    private boolean isOverridden() {
        return Boolean.TRUE.equals(overrideDefaults.getValue());
    }

    private MutableProperty<T> getFollowed() {
        if (!isOverridden()) {
            return defaultProperty;
        }
        if (overrideProperty == null) {
            // Made on the first read or write after the flag is set. It is kept when the flag goes
            // back off, so its value returns when overriding is switched on again.
            overrideProperty = createOverrideProperty();
        }
        return overrideProperty;
    }

    @Override
    public T getValue() {
        return getFollowed().getValue();
    }

    @Override
    public void setValue(T value) {
        // Writes go to the followed property, so a write while not overridden changes the default.
        getFollowed().setValue(value);
    }
}

/*
 * Persists device configurations through DBFlow queries and applies two rules to their flags.
 * After any create or save that carries the current flag, only that configuration is left marked
 * current. Storing an incomplete configuration first removes every other incomplete one. Reads
 * query the entity table directly and turn rows into models with the converter given to the
 * constructor. create and save apply the flag rules and then let BaseRepository do the actual
 * write. resetCurrentState is the shared step that clears the current flag in bulk before any
 * write that sets it.
 */
package com.pelberio.drsconfigurator.repositories;

import at.solvonex.mobile.csslib.log.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.pelberio.drsconfigurator.business.device.DeviceProviderProxy;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity;
import com.pelberio.drsconfigurator.entities.configuration.DeviceConfigurationEntity_Table;
import com.pelberio.drsconfigurator.models.configuration.DeviceConfiguration;
import com.pelberio.drsconfigurator.repositories.base.BaseRepository;
import com.pelberio.drsconfigurator.repositories.interfaces.DeviceConfigurationRepository;
import com.pelberio.shared.repositories.interfaces.EntityConverter;

import java.util.Date;
import java.util.List;

public class DBDeviceConfigurationRepository extends BaseRepository<DeviceConfigurationEntity, DeviceConfiguration> implements DeviceConfigurationRepository {

    public final static String TAG = DBDeviceConfigurationRepository.class.getName();

    /**
     * The converter maps between DeviceConfigurationEntity rows and DeviceConfiguration models,
     * and it is handed to BaseRepository together with the entity class.
     */
    public DBDeviceConfigurationRepository(EntityConverter<DeviceConfigurationEntity, DeviceConfiguration> entityConverter) {
        super(entityConverter, DeviceConfigurationEntity.class);
    }

    @Override
    public DeviceConfiguration read(long id) {
        // Looks the row up by primary id. querySingle yields null when no row matches, and that
        // null is returned as it is instead of being passed to the converter.
        DeviceConfigurationEntity deviceConfigurationEntity = SQLite.select()
                .from(DeviceConfigurationEntity.class)
                .where(DeviceConfigurationEntity_Table.id.eq(id))
                .querySingle();

        if (deviceConfigurationEntity == null) {
            return null;
        }

        return getEntityConverter().convertToModel(deviceConfigurationEntity, false);
    }

    @Override
    public DeviceConfiguration getCurrentConfiguration() {
        // Prefers the row flagged current. When there is none it falls back to a completed
        // configuration, and it returns null only when neither exists.
        DeviceConfigurationEntity deviceConfigurationEntity = SQLite.select()
                .from(DeviceConfigurationEntity.class)
                .where(DeviceConfigurationEntity_Table.current.eq(true))
                .querySingle();

        if (deviceConfigurationEntity == null) {
            // If there is no current configuration we take a completed
            // configuration and mark it as the current one.
            deviceConfigurationEntity = SQLite.select()
                    .from(DeviceConfigurationEntity.class)
                    .where(DeviceConfigurationEntity_Table.completed.eq(true))
                    .querySingle();

            if (deviceConfigurationEntity == null) {
                return null;
            }

            // The fallback entity gets the current flag before conversion, so the returned model
            // reports itself as current. When several completed rows exist, the database decides
            // which one querySingle returns.
            deviceConfigurationEntity.setCurrent(true);
        }

        return getEntityConverter().convertToModel(deviceConfigurationEntity, false);
    }

    @Override
    public DeviceConfiguration create(DeviceConfiguration entity) {
        // Before an incomplete configuration is stored, every stored incomplete one is deleted, so
        // the new draft replaces any earlier draft. Completed configurations are never touched
        // here.
        if (!entity.getCompleted()) {
            List<DeviceConfigurationEntity> entities = SQLite.select()
                    .from(DeviceConfigurationEntity.class)
                    .where(DeviceConfigurationEntity_Table.completed.eq(false))
                    .queryList();

            if (entities != null && entities.size() > 0) {
                for (DeviceConfigurationEntity deviceConfigurationEntity : entities) {
                    deviceConfigurationEntity.delete();
                }
            }
        }

        // In case we add a configuration which is the current configuration we have to reset the current flag for
        // all other configurations.
        if (entity.getCurrent()) {
            resetCurrentState();
        }

        // The current flag is cleared on all rows before the insert, so the new row keeps its own
        // flag. Doing it afterwards would clear that flag too.
        return super.create(entity);
    }

    @Override
    public void setDeviceConfigurationAsCurrent(long id) {
        try {
            // An unknown id leaves everything unchanged. For a known id the flag is cleared on all
            // rows, then set on this model and saved. save clears the flags again because the
            // model is now current, which does not change the result. Any failure is logged with
            // the id and not rethrown, so callers get no signal of it.
            DeviceConfiguration deviceConfiguration = read(id);

            if (deviceConfiguration != null) {
                resetCurrentState();
                deviceConfiguration.setCurrent(true);
                save(deviceConfiguration);
            }
        } catch (Exception exception) {
            Log.e(TAG, String.format("Could not set device configuration as current with id %s", id), exception);
        }
    }

    @Override
    public void deleteInitialConfigurations(DeviceProviderProxy deviceProvider) {
        // Removes every configuration marked initial. For each one that has device info, the
        // device is first disconnected through the provider by its identifier, and then the row is
        // deleted. With a null provider the rows are deleted without any disconnect.
        List<DeviceConfigurationEntity> deviceConfigurationEntities = SQLite.select()
                .from(DeviceConfigurationEntity.class)
                .where(DeviceConfigurationEntity_Table.initial.eq(true))
                .queryList();

        if (deviceConfigurationEntities != null) {
            for (DeviceConfigurationEntity initialConfiguration : deviceConfigurationEntities) {
                if (deviceProvider != null) {
                    if (initialConfiguration.getDeviceInfo() != null) {
                        // Disconnect the device.
                        deviceProvider.disconnectDevice(initialConfiguration.getDeviceInfo().getIdentifier());
                    }
                }
                initialConfiguration.delete();
            }
        }
    }

    @Override
    public void save(DeviceConfiguration deviceConfiguration) {
        // Stamps the current time as the last modified date.
        save(deviceConfiguration, new Date());
    }

    @Override
    public void save(DeviceConfiguration deviceConfiguration, Date lastModifiedDate) {
        // In case we save the current configuration we have to reset the current flag for
        // all other configurations.
        if (deviceConfiguration.getCurrent()) {
            // The clearing has to happen before super.save. Done afterwards, the bulk update would
            // also clear the flag on the row just saved, leaving no current configuration.
            resetCurrentState();
        }

        // The given date replaces whatever modified date the model carried.
        deviceConfiguration.setLastModifiedDate(lastModifiedDate);
        super.save(deviceConfiguration);
    }

    /**
     * Counts all configurations, or only the completed ones when onlyCompleted is true.
     */
    private long configurationsCount(boolean onlyCompleted) {
        if (onlyCompleted) {
            return SQLite.selectCountOf().from(DeviceConfigurationEntity.class)
                    .where(DeviceConfigurationEntity_Table.completed.eq(true)).count();
        }
        return SQLite.selectCountOf().from(DeviceConfigurationEntity.class)
                .count();
    }

    private void resetCurrentState() {
        try{
            // A single bulk UPDATE sets current to false on every row that has it set. Errors are
            // logged and not rethrown, so the calling create or save still goes ahead with its own
            // write.
            SQLite.update(DeviceConfigurationEntity.class)
                    .set(DeviceConfigurationEntity_Table.current.eq(false))
                    .where(DeviceConfigurationEntity_Table.current.eq(true)).execute();
        } catch (Exception exception) {
            Log.e(TAG, "error while resetting current configuration", exception);
        }
    }
}

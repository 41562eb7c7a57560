/*
 * Base contract of the repositories: create, read all with optional children, save, delete one and
 * delete all.
 */
package com.pelberio.shared.repositories.interfaces;

import java.util.List;

public interface Repository<ModelType> {

    ModelType create(ModelType model);

    List<ModelType> readAll(boolean readChildren);

    void save(ModelType model);

    void delete(ModelType model);

    void deleteAll();

}

package at.solvonex.mobile.csslib.provider.persistence;

import android.content.Context;

import at.solvonex.mobile.csslib.helper.MemoryHelper;
import at.solvonex.mobile.csslib.log.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Helper methods for storing, loading, copying and deleting files and serialized objects in the
 * internal or external app storage.
 * 
 *
 */
public class PersistenceProvider
{
	private final static String LOG_TAG = PersistenceProvider.class.getSimpleName();
	private final static Location DEFAULT_LOCATION = Location.INTERNAL;

	/**
	 * Defines the locations in which files can be stored
	 */
	public enum Location
	{
		INTERNAL, EXTERNAL
	}

	/**
	 * This exception class is raised when an error occurs while saving or loading objects from
	 * files.
	 * 
	 *
	 */
	public static class PersistenceProviderException extends Exception
	{
		private static final long serialVersionUID = 6119452271713773405L;

		public PersistenceProviderException(String message)
		{
			super(message);
		}

		public PersistenceProviderException(Throwable throwable)
		{
			super(throwable);
		}

		public PersistenceProviderException(String message, Throwable throwable)
		{
			super(message, throwable);
		}
	}

	/**
	 * Returns a file object using the specified parent and file path. This should be used for full
	 * file paths e.g. "/storage/emulated/0/pictures/example.jpeg", if you want fo fetch the file by
	 * a relative path such as "pictures/example.jpeg" which gets extended using a location, use
	 * {@link #getFile(String, Location, Context)} instead.
	 * 
	 * @param parent the parent directory of this file
	 * @param child the child directories of this file
	 * @return the resulting file path
	 */
	public static File getFile(String parent, String child)
	{
		return new File(parent, child);
	}

	/**
	 * Returns a file object using the specified string as file name and a location for extending a
	 * relative file path
	 * 
	 * @param fileName the name of the file to fetch
	 * @param location the location the fetched files
	 * @return the resulting file path or <code>null</code> if the location isn't available
	 */
	public static File getFile(String fileName, Location location, Context context)
	{
		File file = null;
		File directory = getDirectory(location, context);
		if (directory != null)
			file = new File(directory, fileName);

		return file;
	}

	/**
	 * Returns a tmp file object using the specified string as file name and a location for
	 * extending a relative file path
	 *
	 * @param fileName the name of the file to fetch
	 * @param location the location the fetched files
	 * @return the resulting tmp file path or <code>null</code> if the location isn't available
	 */
	public static File getTempFile(String fileName, Location location, Context context)
	{
		File file = null;
		File directory = getTempDirectory(location, context);
		if (directory != null)
			file = new File(directory, fileName);

		return file;
	}

	/**
	 * Returns a file object from the specified path
	 * 
	 * @param filePath the path to the file represented by a string
	 * @return the resulting file object or <code>null</code> if the file doesn't exist
	 */
	public static File getExistingFile(String filePath)
	{
		File file = new File(filePath);
		if (file.exists())
			return file;
		return null;
	}

	public static File getExistingFile(String path, String fileName)
	{
		File file = new File(path, fileName);
		if (file.exists())
			return file;
		return null;
	}

	public static String getAbsolutePathFromExistingFile(String fileName, Location location, Context context)
	{
		File file = getFile(fileName, location, context);
		if (file != null && file.exists())
			return file.getAbsolutePath();
		return null;
	}

	/**
	 * Returns a file object using the specified string as file name and a location for extending a
	 * relative file path
	 *
	 * @param fileName the name of the file to fetch
	 * @param location the location the fetched files
	 * @return the resulting file path without a guarantee that the file with given path exists
	 */
	public static String getAbsolutePathFromFile(String fileName, Location location, Context context)
	{
		File file = getFile(fileName, location, context);
		if (file != null)
			return file.getAbsolutePath();
		return null;
	}

	/**
	 * This method return true or false if the file with the specified name exists
	 * 
	 * @param fileName the name of the file to fetch
	 * @param location the location the fetched files
	 * @return true if the specified file exists, false if it doesn't
	 */
	public static boolean fileExists(String fileName, Location location, Context context)
	{
		File directory = getDirectory(location, context);
		if (directory != null)
		{
			File file = new File(directory, fileName);
			return file.exists();
		}
		return false;
	}

	/**
	 * This method return true or false if the file with the specified path exists
	 * 
	 * @param filePath the path of the file which should be tested for existence
	 * @return true if the specified file exists, false if it doesn't
	 */
	public static boolean fileExists(String filePath)
	{
		return new File(filePath).exists();
	}

	/**
	 * Saves an object persistently in the directory of the specified location. The filename
	 * defines how the file is named (with extension).
	 * 
	 * @param objectToSave an object which should be saved
	 * @param fileName the name of the file to store data in
	 * @throws PersistenceProviderException if any error occurs while saving
	 */
	public static void saveToFile(Object objectToSave, String fileName, Location location, Context context) throws PersistenceProviderException
	{
		File directory = getDirectory(location, context);
		saveToFile(objectToSave, directory, fileName);
	}

	/**
	 * Saves an object persistently in the specified directory path. The filename defines how the
	 * file is named (with extension).
	 * 
	 * @param objectToSave an object which should be saved
	 * @param filePath the path of the directory to store data in
	 * @param fileName the name of the file to store data in
	 * @param context the context of app
	 * @throws PersistenceProviderException if any error occurs while saving
	 */
	public static void saveToFile(Object objectToSave, String filePath, String fileName, Context context) throws PersistenceProviderException
	{
		saveToFile(objectToSave, new File(filePath), fileName);
	}

	/**
	 * Saves an object persistently in the specified directory. The filename defines how the file
	 * is named (with extension).
	 * 
	 * @param objectToSave an object which should be saved
	 * @param directory the directory to store data in
	 * @param fileName the name of the file to store data in
	 * @throws PersistenceProviderException if any error occurs while saving
	 */
	public static void saveToFile(Object objectToSave, File directory, String fileName) throws PersistenceProviderException
	{
		saveToFile(objectToSave, new File(directory, fileName));
	}

	/**
	 * Saves an object persistently in the file with the specified path.
	 *
	 * @param objectToSave an object which should be saved
	 * @param filePath the path of the file to store data in
	 * @throws PersistenceProviderException if any error occurs while saving
	 */
	public static void saveToFile(Object objectToSave, String filePath) throws PersistenceProviderException
	{
		saveToFile(objectToSave, new File(filePath));
	}

	/**
	 * Saves an object persistently in the specified file. Missing parent directories are created.
	 *
	 * @param objectToSave an object which should be saved
	 * @param file the file in which be saved
	 * @throws PersistenceProviderException if any error occurs while saving
	 */
	public static void saveToFile(Object objectToSave, File file) throws PersistenceProviderException
	{
		if (file != null)
		{
			ObjectOutputStream outputStream = null;
			try
			{
				String fileName = file.getName();
				Log.d(PersistenceProvider.class, "Saving object to file with name " + fileName);
				if (file.getParentFile() != null)
					file.getParentFile().mkdirs();
				outputStream = new ObjectOutputStream(new FileOutputStream(file));
				outputStream.writeObject(objectToSave);
			}
			catch (Exception e)
			{
				Log.w(LOG_TAG, "Saving object to file failed.", e);
				throw new PersistenceProviderException(e);
			}
			finally
			{
				close(outputStream);
			}
		}
	}

	public static Object loadFromFile(String fileName, Location location, Context context) throws PersistenceProviderException
	{
		File directory = getDirectory(location, context);
		return loadFromFile(directory, fileName);
	}

	/**
	 * This method get one representations (path, filename) of a file and tries to read it. If
	 * successfully, it returns the corresponding object.
	 * 
	 * @param filePath the path to the file
	 * @param fileName the name of the file
	 * @return the object wrapped inside the given file
	 * @throws PersistenceProviderException if any error occurs while loading from file;
	 */
	public static Object loadFromFile(String filePath, String fileName, Context context) throws PersistenceProviderException
	{
		return loadFromFile(new File(filePath), fileName);
	}

	/**
	 * This method get one representations (directory, filename) of a file and tries to read it. If
	 * successfully, it returns the corresponding object.
	 *
	 * @param directory the directory of the file
	 * @param fileName the name of the file
	 * @return the object wrapped inside the given file
	 * @throws PersistenceProviderException if any error occurs while loading from file;
	 */
	public static Object loadFromFile(File directory, String fileName) throws PersistenceProviderException
	{
		return loadFromFile(new File(directory, fileName));
	}

	/**
	 * This method get one representations (path) of a file and tries to read it. If
	 * successfully, it returns the corresponding object.
	 *
	 * @param filePath the path to the file
	 * @return the object wrapped inside the given file
	 * @throws PersistenceProviderException if any error occurs while loading from file;
	 */
	public static Object loadFromFile(String filePath) throws PersistenceProviderException
	{
		return loadFromFile(new File(filePath));
	}

	/**
	 * This method tries to read the given file. If successfully, it returns the corresponding
	 * object.
	 *
	 * @param file the file to read
	 * @return the object wrapped inside the given file or <code>null</code> if the file doesn't
	 *         exist
	 * @throws PersistenceProviderException if any error occurs while loading from file;
	 */
	public static Object loadFromFile(File file) throws PersistenceProviderException
	{
		ObjectInputStream inputStream = null;
		Object result = null;
		try
		{
			if (file != null)
			{
				String fileName = file.getName();
				Log.d(PersistenceProvider.class, "Loading object from file with name " + fileName);
				if(file.exists())
				{
					inputStream = new ObjectInputStream(new FileInputStream(file));
					result = inputStream.readObject();
				}
			}
		}
		catch (Exception e)
		{
			Log.w(LOG_TAG, "Loading object from file failed.", e);
			throw new PersistenceProviderException(e);
		}
		finally
		{
			close(inputStream);
		}
		return result;
	}

	/**
	 * Copies the file specified by oldFileName from Location sourceLocation to a new file with
	 * newFileName in Location targetLocation.
	 * 
	 * @param oldFileName the name of the source file
	 * @param sourceLocation the location of the source file
	 * @param newFileName the name of the target file
	 * @param targetLocation the location of the target file
	 * @throws PersistenceProviderException if copying fails for any reason
	 */
	public static void copyFile(String oldFileName, Location sourceLocation, String newFileName, Location targetLocation, Context context)
			throws PersistenceProviderException
	{
		try
		{
			File sourceDirectory = getDirectory(sourceLocation, context);
			File targetDirectory = getDirectory(targetLocation, context);
			if (oldFileName != null && newFileName != null && sourceDirectory != null && targetDirectory != null)
			{
				File sourceFile = new File(sourceDirectory, oldFileName);
				File targetFile = new File(targetDirectory, newFileName);
				copyFile(sourceFile, targetFile);
			}
		}
		catch (Exception e)
		{
			Log.d(PersistenceProvider.class, "Copy file failed.", e);
			throw new PersistenceProviderException("Copy file failed.", e);
		}
		finally
		{
			close(null);
			close(null);
		}
	}

	/**
	 * Replicates that file oldFile into a file newFile. Note: if the newFile already exists, this
	 * method overwrites it.
	 * 
	 * @param oldFile the source file
	 * @param newFile the target file
	 * @throws PersistenceProviderException if copying fails
	 */
	public static void copyFile(File oldFile, File newFile) throws PersistenceProviderException
	{
		FileInputStream inputStream = null;
		FileOutputStream outputStream = null;
		try
		{
			if (oldFile != null && newFile != null)
			{
				if (oldFile.exists())
				{
					if (newFile.getParentFile() != null)
						newFile.getParentFile().mkdirs();
					inputStream = new FileInputStream(oldFile);
					outputStream = new FileOutputStream(newFile);
					copyFile(inputStream, outputStream);
				}
			}
		}
		catch (Exception e)
		{
			Log.d(PersistenceProvider.class, "Copy file failed.", e);
			throw new PersistenceProviderException("Copy file failed.", e);
		}
		finally
		{
			close(inputStream);
			close(outputStream);
		}
	}

	/**
	 * A helper method that copies data from an InputStream to an OutputStream.
	 * 
	 * @param in the stream to read from
	 * @param out the stream to write to
	 * @throws IOException if copying fails
	 */
	private static void copyFile(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, read);
		}
	}

	/**
	 * Returns the directory for a specified save location, for internal storage the app specific
	 * internal storage location is returned, for external storage the app specific external storage
	 * location is returned
	 * (<code>externalStorageLocation + "/Android/data/" + "packageName" + "/files"</code>).
	 * 
	 * @param location - A Location denoting the internal or external storage location
	 * @return a File, the directory specified by the location or <code>null</code> if external
	 *         storage isn't available
	 */
	private static File getDirectory(Location location, Context context)
	{
		Location loc = location == null ? DEFAULT_LOCATION : location;
		File fileDir = null;

		switch (loc)
		{
			case INTERNAL:
				fileDir = context.getFilesDir();
				break;
			case EXTERNAL:
				if (MemoryHelper.externalMemoryAvailable())
					fileDir = context.getExternalFilesDir(null);
				break;
			default:
				break;
		}

		return fileDir;
	}

	/**
	 * Returns a temp directory for a specified save location, for internal storage the app specific
	 * internal storage location is returned, for external storage the app specific external storage
	 * location is returned
	 * (<code>externalStorageLocation + "/Android/data/" + "packageName" + "/cache"</code>).
	 *
	 * @param location - A Location denoting the internal or external storage location
	 * @return a File, the directory specified by the location or <code>null</code> if external
	 *         storage isn't available
	 */
	private static File getTempDirectory(Location location, Context context)
	{
		Location loc = location == null ? DEFAULT_LOCATION : location;
		File tmpDir = null;

		switch (loc)
		{
			case INTERNAL:
				tmpDir = context.getCacheDir();
				break;
			case EXTERNAL:
				if (MemoryHelper.externalMemoryAvailable())
					tmpDir = context.getExternalCacheDir();
				break;
			default:
				break;
		}

		return tmpDir;
	}

	/**
	 * Creates a folder on a file system
	 * 
	 * @param folderName Name of the directory to be created
	 * @param location location o f the folder
	 * @return directory File object when creation was successful
	 */
	public static File createDirectory(String folderName, Location location, Context context)
	{
		File dir = getDirectory(location, context);
		try
		{
			return createDirectory(new File(dir, folderName));
		}
		catch (Exception e)
		{
			Log.w(LOG_TAG, "Creating directory failed!", e);
		}

		return null;
	}

	/**
	 * Creates a folder on a file system
	 * 
	 * @param file directory to be created
	 * @return file object when creation was successful
	 */
	public static File createDirectory(File file)
	{
		if (file != null)
		{
			file.mkdir();
			if (file.isDirectory())
				return file;
		}

		return null;
	}

	/**
	 * Creates a folder on a file system
	 * 
	 * @param path the path to the folder to be created
	 * @return file object when creation was successful
	 */
	public static File createDirectory(String path)
	{
		return createDirectory(new File(path));
	}

	/**
	 * Deletes a folder on a file system
	 * 
	 * @param folderName Name of the directory to be deleted
	 * @param location location of the directory
	 */
	public static void deleteDirectory(String folderName, Location location, Context context) throws PersistenceProviderException
	{
		File dir = getDirectory(location, context);
		deleteDirectory(dir, folderName);
	}

	/**
	 * Deletes a folder on a file system
	 * 
	 * @param path the path to the folder to be deleted
	 */
	public static void deleteDirectory(String path) throws PersistenceProviderException
	{
		File file = new File(path);
		try
		{
			if (!deleteRecursive(file))
				throw new PersistenceProviderException("Deleting folder failed while trying to delete recursive");
		}
		catch (Exception e)
		{
			Log.e(LOG_TAG, "Deleting folder failed", e);
			throw new PersistenceProviderException("Deleting folder failed", e);
		}
	}

	/**
	 * Deletes a folder on a file system
	 * 
	 * @param parentFile Directory in which the directory should be deleted
	 * @param folderName Name of the directory to be deleted
	 */
	public static void deleteDirectory(File parentFile, String folderName) throws PersistenceProviderException
	{
		try
		{
			if (parentFile != null && !deleteRecursive(new File(parentFile, folderName)))
				throw new PersistenceProviderException("Deleting folder failed while trying to delete recursive");
		}
		catch (Exception e)
		{
			Log.e(LOG_TAG, "Deleting folder failed", e);
			throw new PersistenceProviderException("Deleting folder failed", e);
		}
	}

	public static boolean deleteRecursive(File fileOrDirectory)
	{
		boolean result = true;
		if (fileOrDirectory != null && fileOrDirectory.exists())
		{
			if (fileOrDirectory.isDirectory())
				for (File child : fileOrDirectory.listFiles())
					if (result)
						result = deleteRecursive(child);

			if (result)
				result = fileOrDirectory.delete();
		}
		return result;
	}

	/**
	 * Deletes a file on a file system
	 * 
	 * @param fileName Name of the file to be deleted
	 * @param location location of the directory
	 * @throws PersistenceProviderException if deletion fails
	 */
	public static void deleteFile(String fileName, Location location, Context context) throws PersistenceProviderException
	{
		File dir = getDirectory(location, context);
		deleteFile(dir, fileName);
	}

	/**
	 * Deletes a file on a file system
	 * 
	 * @param path the path to the file which is deleted
	 * @throws PersistenceProviderException if removing the file was not successful
	 */
	public static void deleteFile(String path) throws PersistenceProviderException
	{
		if (path != null)
			deleteFile(new File(path));
	}

	/**
	 * Deletes a file on a file system
	 * 
	 * @param parentFile Directory in which the file should be deleted
	 * @param fileName Name of the file to be deleted
	 * @throws PersistenceProviderException if removing the file was not successful
	 */
	public static void deleteFile(File parentFile, String fileName) throws PersistenceProviderException
	{
		File file = new File(parentFile, fileName);
		deleteFile(file);
	}

	/**
	 * Deletes a file on a file system
	 * 
	 * @param file the file which is deleted
	 * @throws PersistenceProviderException if removing the file was not successful
	 */
	public static void deleteFile(File file) throws PersistenceProviderException
	{
		if (file != null && !file.delete())
			throw new PersistenceProviderException("File could not be deleted");
	}

	public static void close(Closeable closeable)
	{
		try
		{
			if (closeable != null)
				closeable.close();
		}
		catch (Exception e)
		{
			Log.w(LOG_TAG, "Closing of closable failed!", e);
		}
	}
}

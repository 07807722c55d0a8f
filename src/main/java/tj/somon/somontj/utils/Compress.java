package tj.somon.somontj.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Compresses the given files into a single zip archive file.
 *
 */
class Compress
{
	/**
	 * Files to archive and the destination. Both are read only when zip() runs.
	 */
	public Iterable<File> _files;
	public File _zipFile;

	/**
	 * Constructor.
	 *
	 * @param files   A collection of files that should be zipped
	 * @param zipFile The resulting zip file
	 */
	public Compress(Iterable<File> files, File zipFile)
	{
		_files = files;
		_zipFile = zipFile;
	}

	/**
	 * Zip it
	 */
	public void zip()
	{
		try
		{
			// Missing files are skipped. Entries are named by file name only, so two files with
			// the same name cause a ZipException that ends the archive early.
			FileOutputStream dest = new FileOutputStream(_zipFile);
			ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
			try
			{
				byte data[] = new byte[2048];

				for (File file : _files)
				{
					if (!file.exists())
					{
						continue;
					}

					FileInputStream fi = new FileInputStream(file);
					BufferedInputStream inputStream = new BufferedInputStream(fi, 2048);
					ZipEntry entry = new ZipEntry(file.getName());
					out.putNextEntry(entry);
					int count;

					try
					{
						while ((count = inputStream.read(data, 0, 2048)) != -1)
						{
							out.write(data, 0, count);
						}
					} finally
					{
						inputStream.close();
					}
				}
			} finally
			{
				// Closing the zip stream writes the archive's central directory and also closes
				// the underlying file stream.
				out.close();
			}
		} catch (Exception exception)
		{
			// Errors are logged, not thrown, so the caller cannot tell whether the archive is
			// complete.
			Log.e("compress", "Error creating zip: " + _zipFile, exception);
		}
	}
}

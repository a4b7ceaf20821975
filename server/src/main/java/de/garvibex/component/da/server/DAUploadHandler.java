package de.garvibex.component.da.server;

import de.garvibex.component.da.server.data.InputData;
import de.garvibex.component.da.server.data.InputQueueManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Stores multipart uploads in a fixed directory and joins numbered chunk files into one file when
 * the last chunk arrives.
 */
public class DAUploadHandler {

	/**
	 * Static, so the count is shared by all handler instances and is never reset; uploadData
	 * returns this running total, not the count for one request. Concurrent uploads add to it
	 * atomically.
	 */
	static AtomicInteger fileno = new AtomicInteger();

	private InputQueueManager inputQueueManager = null;
	
	public DAUploadHandler () {
		inputQueueManager = new InputQueueManager();
	}
	
	public InputQueueManager getInputQueueManager() {
		return inputQueueManager;
	}

	String ourTemporaryPath = "";
	
	// Saves the uploaded files (merging chunked parts) and returns the total number of uploaded files
	@SuppressWarnings("rawtypes")
	public int uploadData(HttpServletRequest request) throws Exception {
		// The chunk state belongs to this request alone; chunk number 0 means the upload is not chunked.
		boolean bLastChunk = false;
		int numChunk = 0;

		try {
			boolean ismultipart = ServletFileUpload.isMultipartContent(request);

			if (ismultipart) {
				Enumeration paraNames = request.getParameterNames();
				while (paraNames.hasMoreElements()) {
					System.out.println(" Inside while loop");
					String pname = (String) paraNames.nextElement();
					String pvalue = request.getParameter(pname);

					// jufinal=1 marks the last chunk and jupart carries the chunk number starting
					// at 1. A non-numeric jupart throws NumberFormatException, which is rethrown
					// below.
					if (pname.equals("jufinal")) {
						bLastChunk = pvalue.equals("1");
					} else if (pname.equals("jupart")) {
						numChunk = Integer.parseInt(pvalue);
					}
				}

				// This local hides the field. It serves as both the spill directory and the output
				// directory, and needs the trailing slash because file names are appended by
				// concatenation.
				String ourTemporaryPath = "c:/myown/";

				// Items up to 10,000,000 bytes stay in memory and larger ones spill to the
				// repository. A whole request may be up to 2,000,000,000 bytes, still below
				// Integer.MAX_VALUE.
				int ourMaxMemorySize = 10000000;
				int ourMaxRequestSize = 2000000000;
				DiskFileItemFactory factory = new DiskFileItemFactory();
				factory.setSizeThreshold(ourMaxMemorySize);
				factory.setRepository(new File(ourTemporaryPath));

				ServletFileUpload upload = new ServletFileUpload(factory);
				upload.setSizeMax(ourMaxRequestSize);

				List items = upload.parseRequest(request);
				Iterator iter = items.iterator();
				FileItem fileItem = null;

				// Each request registers a new queue with this handler's manager and fills it with
				// its files.
				IInputDataQueue inputDataQueue = inputQueueManager.createDataQueue();
				
				while (iter.hasNext()) {
					fileItem = (FileItem) iter.next();
					if (!fileItem.isFormField()) {
						fileno.incrementAndGet();
						// Chunk 3 of report.bin is written as report.bin.part3, and unchunked
						// files keep their name. Wrapping the name in a File strips any
						// client-side directory.
						String uploadedFilename = fileItem.getName() + (numChunk > 0 ? ".part" + numChunk : "");
						File fout = new File(ourTemporaryPath + new File(uploadedFilename).getName());
						// get() returns the whole item as a byte array, even when it was spilled
						// to disk; it is read before write(), which moves a spilled item's file.
						byte[] data = fileItem.get();
						fileItem.write(fout);
				
						// Merger all parts
						if (bLastChunk && numChunk > 0) {
							// Parts were stored under the bare file name, without any client path
							String baseName = new File(fileItem.getName()).getName();
							try (FileOutputStream fos = new FileOutputStream(ourTemporaryPath + baseName)) {
								// Parts are appended in ascending order in 1024-byte blocks, so the
								// result is part1 followed by part2 and so on; read returns -1 at the
								// end of each part. Each stream is closed even when a read or write fails.
								byte[] byteBuff = new byte[1024];
								int i = 1;
								while (i <= numChunk) {
									// PartFile
									String filename = baseName + ".part" + i;
									// Reading
									try (FileInputStream fis = new FileInputStream(ourTemporaryPath + filename)) {
										int nbBytes;
										while ((nbBytes = fis.read(byteBuff)) >= 0) {
											fos.write(byteBuff, 0, nbBytes);
										}
									}

									// Increment number file
									i++;
								}
							}
						}

						// Wrap the received bytes and content type in an input data object
						InputData inputData = new InputData();
						inputData.setData(data);
						inputData.setDataType(fileItem.getContentType());
						inputDataQueue.addToDataQueue(inputData);
					}
					
				}
				ArrayList<String> uniqueIdDataQueue = inputQueueManager.listIdDataQueue();
				Iterator idQueueIterator = uniqueIdDataQueue.iterator();
				String queueId = null;
				String dataID = null;
				while (idQueueIterator.hasNext()){
					queueId = (String) idQueueIterator.next();
					
					IInputDataQueue inputQueue = inputQueueManager.getInputDataQueue(queueId);
					ArrayList<String> uniqueIdData = inputQueue.listIdDataQueue();
					Iterator idDataIterator = uniqueIdData.iterator();
					while (idDataIterator.hasNext()){
						dataID = (String) idDataIterator.next();
					}
					if (fileItem != null) {
						fileItem.delete();
					}
				}
				
				
			}
		} catch (FileUploadException e) {
			e.printStackTrace();
			throw e;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}  catch (Exception exe) {
			throw exe;
		}
		
		return fileno.get();
	}
}

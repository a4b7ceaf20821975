package de.garvibex.component.da.server;

import static de.garvibex.component.da.server.example.DataAcquisitionComponentExample.multipartRequest;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.garvibex.component.da.server.data.DataAcquisitionComponent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

/**
 * DAUploadHandler writes to c:/myown/, which in tests is the folder c:/myown under the module folder.
 */
public class DAServerTest {

	private static final File uploadFolder = new File("c:/myown");

	@BeforeClass
	public static void emptyUploadFolder() {
		uploadFolder.mkdirs();
		for (File file : uploadFolder.listFiles()) {
			file.delete();
		}
	}

	private static DAServerServlet startServlet() throws Exception {
		DAServerServlet servlet = new DAServerServlet();
		servlet.init(new MockServletConfig());
		return servlet;
	}

	private static byte[] uploaded(String name) throws IOException {
		return Files.readAllBytes(new File(uploadFolder, name).toPath());
	}

	@Test
	public void uploadWritesEachFileAndQueuesItForTheRequest() throws Exception {
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		files.put("servlet-a.txt", "first file".getBytes(StandardCharsets.UTF_8));
		// Over the 10,000,000-byte memory threshold, so this one is spilled to disk first
		byte[] large = new byte[10000001];
		Arrays.fill(large, (byte) 'x');
		files.put("servlet-b.bin", large);

		startServlet().doPost(multipartRequest(files), new MockHttpServletResponse());

		Set<String> sent = new HashSet<String>();
		for (Map.Entry<String, byte[]> file : files.entrySet()) {
			assertArrayEquals(file.getValue(), uploaded(file.getKey()));
			sent.add(new String(file.getValue(), StandardCharsets.ISO_8859_1));
		}
		ArrayList<String> queueIds = DAInputQueueManager.GetInputQueueManager().listIdDataQueue();
		assertEquals(1, queueIds.size());
		String queueId = queueIds.get(0);
		ArrayList<String> dataIds = DAInputQueueManager.GetInputQueue(queueId).listIdDataQueue();
		assertEquals(2, dataIds.size());
		Set<String> queued = new HashSet<String>();
		for (String dataId : dataIds) {
			IInputData inputData = DAInputQueueManager.GetInputData(queueId, dataId);
			assertEquals("application/octet-stream", inputData.getDataType());
			queued.add(new String(inputData.getData(), StandardCharsets.ISO_8859_1));
		}
		assertEquals(sent, queued);
	}

	private static MockHttpServletRequest chunk(String name, int part, String last, String data) throws IOException {
		MockHttpServletRequest request = multipartRequest(
				Collections.singletonMap(name, data.getBytes(StandardCharsets.UTF_8)));
		request.addParameter("jupart", String.valueOf(part));
		request.addParameter("jufinal", last);
		return request;
	}

	@Test
	public void lastChunkJoinsThePartsInOrder() throws Exception {
		DAServerServlet servlet = startServlet();
		servlet.doPost(chunk("chunked.txt", 1, "0", "part one|"), new MockHttpServletResponse());
		assertFalse(new File(uploadFolder, "chunked.txt").exists());
		servlet.doPost(chunk("chunked.txt", 2, "1", "part two"), new MockHttpServletResponse());

		assertEquals("part one|", new String(uploaded("chunked.txt.part1"), StandardCharsets.UTF_8));
		assertEquals("part one|part two", new String(uploaded("chunked.txt"), StandardCharsets.UTF_8));
	}

	@Test
	public void aConcurrentUploadDoesNotChangeTheChunkStateOfAnother() throws Exception {
		final DAServerServlet servlet = startServlet();
		servlet.doPost(chunk("first.txt", 1, "0", "part one|"), new MockHttpServletResponse());
		final CountDownLatch reading = new CountDownLatch(1);
		final CountDownLatch otherDone = new CountDownLatch(1);
		// The last chunk of first.txt waits, with its parameters read, until a chunk of other.txt is in
		final HttpServletRequest lastChunk = new HttpServletRequestWrapper(chunk("first.txt", 2, "1", "part two")) {
			@Override
			public ServletInputStream getInputStream() throws IOException {
				reading.countDown();
				try {
					otherDone.await();
				} catch (InterruptedException e) {
					throw new IOException(e);
				}
				return super.getInputStream();
			}
		};
		Thread first = new Thread() {
			@Override
			public void run() {
				try {
					servlet.doPost(lastChunk, new MockHttpServletResponse());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		first.start();
		reading.await();
		servlet.doPost(chunk("other.txt", 1, "0", "other"), new MockHttpServletResponse());
		otherDone.countDown();
		first.join();

		assertEquals("part one|part two", new String(uploaded("first.txt"), StandardCharsets.UTF_8));
		assertFalse(new File(uploadFolder, "other.txt").exists());
	}

	@Test
	public void failedUploadAnswersServerError() throws Exception {
		// The last chunk arrives, but its first part never did
		MockHttpServletResponse response = new MockHttpServletResponse();
		startServlet().doPost(chunk("lonely.txt", 2, "1", "part two"), response);

		assertEquals(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, response.getStatus());
	}

	@Test
	public void postThatIsNotMultipartWritesNothing() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/DAServerServlet");
		request.setContentType("text/plain");
		request.setContent("plain.txt".getBytes(StandardCharsets.UTF_8));
		String[] before = uploadFolder.list();

		startServlet().doPost(request, new MockHttpServletResponse());

		String[] after = uploadFolder.list();
		Arrays.sort(before);
		Arrays.sort(after);
		assertArrayEquals(before, after);
		assertTrue(DAInputQueueManager.GetInputQueueManager().listIdDataQueue().isEmpty());
	}

	@Test
	public void classificationServletSeesTheManagerThatDAServerServletPublished() throws Exception {
		startServlet();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			new ClassificationServlet().init(new MockServletConfig());
		} finally {
			System.setOut(out);
		}
		assertEquals("inputQueueManager id" + DAInputQueueManager.GetInputQueueManager().getUniqueId(),
				printed.toString().trim());
	}

	@Test
	public void componentReceiveDataCountsAndWritesTheFiles() throws Exception {
		Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
		files.put("component-a.txt", "alpha".getBytes(StandardCharsets.UTF_8));
		files.put("component-b.txt", "beta".getBytes(StandardCharsets.UTF_8));
		int before = DAUploadHandler.fileno.get();

		DataAcquisitionComponent component = new DataAcquisitionComponent();
		component.recieveData(multipartRequest(files));

		assertEquals(before + 2, component.getNoOfFileUpload());
		assertEquals("alpha", new String(uploaded("component-a.txt"), StandardCharsets.UTF_8));
		assertEquals("beta", new String(uploaded("component-b.txt"), StandardCharsets.UTF_8));
	}
}

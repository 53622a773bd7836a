/*
 * Tests for the remote manager message classes. Each round-trip test builds a message, writes it
 * with toXml, reads the string back with createFromXml and checks every field. The remaining tests
 * feed hand-written XML to fix the reader rules: error precedence, boolean parsing, rejected
 * input, required children, child order and number parsing. The tests share no state and can run
 * in any order.
 */
package org.quamevex.external.interfaces.remoteManager.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.dom4j.DocumentException;
import org.junit.jupiter.api.Test;

public class MessagesTest {

	@Test
	public void fileUploadRequestIsReadBackFromItsXml() {
		Path path = new Path();
		path.addPathComponent(new PathComponent("reports", "Annual reports"));
		path.addPathComponent(new PathComponent("2026", "This year"));
		// The filename holds <, >, & and double quotes, all special in XML, so the equality check
		// below only passes if they are escaped on write and restored on read.
		FileUpload read = FileUpload.createFromXml(
				new FileUpload(path, "a <b> & \"c\".pdf", true, new ItemMetadata("Summary", "Smith")).toXml());

		List<PathComponent> components = read.getPath().getPathComponents();
		// Two components go in and two come out. Index 0 must be the first one added, so insertion
		// order is part of the contract.
		assertEquals(2, components.size());
		assertEquals("reports", components.get(0).getName());
		assertEquals("Annual reports", components.get(0).getDescription());
		assertEquals("2026", components.get(1).getName());
		assertEquals("This year", components.get(1).getDescription());
		assertEquals("a <b> & \"c\".pdf", read.getOriginalFilename());
		assertTrue(read.isPrivateFile());
		assertEquals("Summary", read.getItemMetadata().getTitle());
		assertEquals("Smith", read.getItemMetadata().getAuthor());
	}

	@Test
	public void fileUploadResponseIsReadBackWithDescriptorOrError() {
		UploadedFileDescriptor written = new UploadedFileDescriptor("a.pdf", "bs-1", "application/pdf", "abc123", "MD5", 1024);
		// In the descriptor form of the response, the error must read back as null.
		FileUploadResponse read = FileUploadResponse.createFromXml(new FileUploadResponse(written).toXml());
		assertNull(read.getError());
		UploadedFileDescriptor descriptor = read.getUploadedFileDescriptor();
		assertEquals("a.pdf", descriptor.getFilename());
		assertEquals("bs-1", descriptor.getBitstreamIdentification());
		assertEquals("application/pdf", descriptor.getMimeType());
		assertEquals("abc123", descriptor.getChecksum());
		assertEquals("MD5", descriptor.getChecksumAlgorithm());
		assertEquals(1024, descriptor.getSize());

		// In the error form, the descriptor reads back as null, so a response carries one or the
		// other, never both.
		read = FileUploadResponse.createFromXml(new FileUploadResponse("Disk full").toXml());
		assertEquals("Disk full", read.getError());
		assertNull(read.getUploadedFileDescriptor());
	}

	@Test
	public void fileDeleteRequestIsReadBackFromItsXml() {
		assertEquals("bs-1", FileDelete.createFromXml(new FileDelete("bs-1").toXml()).getBitstreamIdentification());
	}

	@Test
	public void fileDeleteResponseIsReadBackWithOrWithoutError() {
		// The no-argument constructor means success and reads back as a null error, unlike the
		// empty error element tested further down, which gives an empty string.
		assertNull(FileDeleteResponse.createFromXml(new FileDeleteResponse().toXml()).getError());
		assertEquals("Not found", FileDeleteResponse.createFromXml(new FileDeleteResponse("Not found").toXml()).getError());
	}

	@Test
	public void filePermissionChangeRequestIsReadBackFromItsXml() {
		FilePermissionChange read = FilePermissionChange.createFromXml(new FilePermissionChange("bs-1", true).toXml());
		assertEquals("bs-1", read.getBitstreamIdentification());
		assertTrue(read.isPrivateFile());
	}

	@Test
	public void filePermissionChangeResponseIsReadBackWithOrWithoutError() {
		assertNull(FilePermissionChangeResponse.createFromXml(new FilePermissionChangeResponse().toXml()).getError());
		assertEquals("Denied", FilePermissionChangeResponse.createFromXml(new FilePermissionChangeResponse("Denied").toXml()).getError());
	}

	@Test
	public void errorElementWinsAndCountsEvenWhenEmpty() {
		// Both children are present, yet the reader returns an empty-string error and drops the
		// descriptor. So the presence of the error element decides the outcome, not its text.
		FileUploadResponse upload = FileUploadResponse.createFromXml("<fileUploadResponse><error/>"
				+ "<uploadedFileDescriptor><filename>a.pdf</filename></uploadedFileDescriptor></fileUploadResponse>");
		assertEquals("", upload.getError());
		assertNull(upload.getUploadedFileDescriptor());
		assertEquals("", FileDeleteResponse.createFromXml("<fileDeleteResponse><error/></fileDeleteResponse>").getError());
		// An explicitly opened and closed empty element behaves like the self-closing form.
		assertEquals("", FilePermissionChangeResponse.createFromXml("<filePermissionChangeResponse><error></error></filePermissionChangeResponse>").getError());
	}

	@Test
	public void privateFileIsTrueOnlyForTrueInAnyLetterCase() {
		// The %s is filled with each candidate value. Empty path and itemMetadata elements are
		// accepted.
		String upload = "<fileUpload><path/><originalFilename>a</originalFilename><privateFile>%s</privateFile><itemMetadata/></fileUpload>";
		assertTrue(FileUpload.createFromXml(String.format(upload, "TRUE")).isPrivateFile());
		// "1" and "yes" read as false without any error. Only the word true, in any letter case,
		// gives true.
		assertFalse(FileUpload.createFromXml(String.format(upload, "1")).isPrivateFile());
		String change = "<filePermissionChange><bitstreamIdentification>b</bitstreamIdentification><privateFile>%s</privateFile></filePermissionChange>";
		assertTrue(FilePermissionChange.createFromXml(String.format(change, "True")).isPrivateFile());
		assertFalse(FilePermissionChange.createFromXml(String.format(change, "yes")).isPrivateFile());
	}

	@Test
	public void everyReaderRefusesDoctypeAndMalformedXml() {
		// The six readers are collected as functions so that each rejected input is checked
		// against every message type.
		List<Function<String, Object>> readers = Arrays.asList(FileUpload::createFromXml, FileUploadResponse::createFromXml,
				FileDelete::createFromXml, FileDeleteResponse::createFromXml,
				FilePermissionChange::createFromXml, FilePermissionChangeResponse::createFromXml);
		for (Function<String, Object> reader : readers) {
			// The first input declares a DOCTYPE with an internal entity, and the second is an
			// unclosed element. Every reader must fail on both.
			for (String xml : Arrays.asList("<!DOCTYPE a [<!ENTITY e \"x\">]><a/>", "<a>")) {
				RuntimeException e = assertThrows(RuntimeException.class, () -> reader.apply(xml));
				// The parser's exception must arrive as the cause of an unchecked exception.
				// Passing xml as the message names the input that broke the assertion.
				assertTrue(e.getCause() instanceof DocumentException, xml);
			}
		}
	}

	@Test
	public void missingRequiredChildFails() {
		// A fileUpload with no path child must fail.
		assertThrows(RuntimeException.class, () -> FileUpload.createFromXml(
				"<fileUpload><originalFilename>a</originalFilename><privateFile>true</privateFile><itemMetadata/></fileUpload>"));
		// A response with neither an error nor a descriptor must fail.
		assertThrows(RuntimeException.class, () -> FileUploadResponse.createFromXml("<fileUploadResponse/>"));
		assertThrows(RuntimeException.class, () -> FileDelete.createFromXml("<fileDelete/>"));
		// A pathComponent that has a name but no description must fail.
		assertThrows(RuntimeException.class, () -> FileUpload.createFromXml("<fileUpload><path><pathComponent><name>a</name>"
				+ "</pathComponent></path><originalFilename>a</originalFilename><privateFile>true</privateFile><itemMetadata/></fileUpload>"));
	}

	@Test
	public void descriptorChildrenAreReadInAnyOrderAndSizeMustBeANumber() {
		// The children come in reverse order and lack mimeType, checksum and checksumAlgorithm,
		// yet the three present values are still read correctly.
		UploadedFileDescriptor descriptor = FileUploadResponse.createFromXml("<fileUploadResponse><uploadedFileDescriptor>"
				+ "<size>7</size><bitstreamIdentification>bs-2</bitstreamIdentification><filename>b.txt</filename>"
				+ "</uploadedFileDescriptor></fileUploadResponse>").getUploadedFileDescriptor();
		assertEquals(7, descriptor.getSize());
		assertEquals("bs-2", descriptor.getBitstreamIdentification());
		assertEquals("b.txt", descriptor.getFilename());
		// A non-numeric size must surface as a NumberFormatException itself. It is not wrapped the
		// way parser errors are.
		assertThrows(NumberFormatException.class, () -> FileUploadResponse.createFromXml(
				"<fileUploadResponse><uploadedFileDescriptor><size>big</size></uploadedFileDescriptor></fileUploadResponse>"));
	}
}

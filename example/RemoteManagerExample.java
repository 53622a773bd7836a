/*
 * Builds one sample of each of the six request and response messages, turns it into a string with
 * toXml and parses that string with the matching static createFromXml. It then prints the raw XML
 * followed by the fields of the parsed copy. The blocks do not depend on each other; the only
 * shared state is the reused xml variable, which always holds the latest message.
 */
import org.quamevex.external.interfaces.remoteManager.objects.FileDelete;
import org.quamevex.external.interfaces.remoteManager.objects.FileDeleteResponse;
import org.quamevex.external.interfaces.remoteManager.objects.FilePermissionChange;
import org.quamevex.external.interfaces.remoteManager.objects.FilePermissionChangeResponse;
import org.quamevex.external.interfaces.remoteManager.objects.FileUpload;
import org.quamevex.external.interfaces.remoteManager.objects.FileUploadResponse;
import org.quamevex.external.interfaces.remoteManager.objects.ItemMetadata;
import org.quamevex.external.interfaces.remoteManager.objects.Path;
import org.quamevex.external.interfaces.remoteManager.objects.PathComponent;
import org.quamevex.external.interfaces.remoteManager.objects.UploadedFileDescriptor;

/**
 * Writes each Remote Manager message as XML, reads it back and prints what was read.
 */
public class RemoteManagerExample {

	public static void main(String[] args) {
		// Components are added in order, and the loop below prints them in that same order, so the
		// output shows whether the reader keeps their sequence.
		Path path = new Path();
		path.addPathComponent(new PathComponent("reports", "Annual reports"));
		path.addPathComponent(new PathComponent("2026", "Reports of 2026"));
		// The filename contains an ampersand, a character XML must escape, so the printed
		// originalFilename shows whether it comes back unchanged, as the tests also require.
		FileUpload upload = new FileUpload(path, "summary & notes.pdf", true, new ItemMetadata("Annual summary", "J. Smith"));
		String xml = upload.toXml();
		System.out.println("fileUpload: " + xml);
		// The parser receives only the string, so every value printed below has survived the full
		// write and read.
		FileUpload uploadRead = FileUpload.createFromXml(xml);
		for (PathComponent component : uploadRead.getPath().getPathComponents()) {
			System.out.println("  pathComponent: " + component.getName() + " (" + component.getDescription() + ")");
		}
		System.out.println("  originalFilename: " + uploadRead.getOriginalFilename());
		System.out.println("  privateFile: " + uploadRead.isPrivateFile());
		System.out.println("  title: " + uploadRead.getItemMetadata().getTitle());
		System.out.println("  author: " + uploadRead.getItemMetadata().getAuthor());

		// The last argument is the size, 20480. The same bitstream identification bs-1042 is
		// reused by the delete and permission messages further down.
		UploadedFileDescriptor descriptor = new UploadedFileDescriptor("summary & notes.pdf", "bs-1042", "application/pdf",
				"9e107d9d372bb6826bd81d3542a419d6", "MD5", 20480);
		xml = new FileUploadResponse(descriptor).toXml();
		System.out.println("fileUploadResponse: " + xml);
		UploadedFileDescriptor descriptorRead = FileUploadResponse.createFromXml(xml).getUploadedFileDescriptor();
		System.out.println("  filename: " + descriptorRead.getFilename());
		System.out.println("  bitstreamIdentification: " + descriptorRead.getBitstreamIdentification());
		System.out.println("  mimeType: " + descriptorRead.getMimeType());
		System.out.println("  checksum: " + descriptorRead.getChecksum() + " (" + descriptorRead.getChecksumAlgorithm() + ")");
		System.out.println("  size: " + descriptorRead.getSize());

		xml = new FileDelete("bs-1042").toXml();
		System.out.println("fileDelete: " + xml);
		System.out.println("  bitstreamIdentification: " + FileDelete.createFromXml(xml).getBitstreamIdentification());
		// A response built without arguments carries no error, so the line below prints null.
		xml = new FileDeleteResponse().toXml();
		System.out.println("fileDeleteResponse: " + xml);
		System.out.println("  error: " + FileDeleteResponse.createFromXml(xml).getError());

		// Passing false marks the file as not private, and the parsed copy should print false.
		xml = new FilePermissionChange("bs-1042", false).toXml();
		System.out.println("filePermissionChange: " + xml);
		FilePermissionChange changeRead = FilePermissionChange.createFromXml(xml);
		System.out.println("  bitstreamIdentification: " + changeRead.getBitstreamIdentification());
		System.out.println("  privateFile: " + changeRead.isPrivateFile());
		// A response built with a message carries that text as its error, and the text is read
		// back word for word.
		xml = new FilePermissionChangeResponse("No such bitstream: bs-1042").toXml();
		System.out.println("filePermissionChangeResponse: " + xml);
		System.out.println("  error: " + FilePermissionChangeResponse.createFromXml(xml).getError());
	}
}

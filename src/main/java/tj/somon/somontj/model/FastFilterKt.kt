package tj.somon.somontj.model
